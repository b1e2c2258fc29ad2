/*
 * Builds a workflow step that runs the Docker metadata action. The constructor fields hold the
 * action's inputs, and toStep turns them into a Uses step whose with-map carries the inputs. The
 * no-argument toStep calls the full one. The enums map Kotlin names to the action's hyphenated
 * input and output keys.
 */
package io.github.pritatia.githubactions.generated.docker

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.param
import io.github.pritatia.githubactions.domain.WorkflowCommon

/**
 * Version: v3<br/>
 * Description: GitHub Action to extract metadata (tags, labels) for Docker
 */
data class MetadataActionV3(
    val images: String,
    val tags: String? = null,
    val flavor: String? = null,
    val labels: String? = null,
    val sepTags: String? = null,
    val sepLabels: String? = null,
    val bakeTarget: String? = null,
    val githubToken: String,
) : GitHubAction {
    override val name = "Docker Metadata action"
    override val description = "GitHub Action to extract metadata (tags, labels) for Docker"

    /**
     * The with-map is built by linkedMapOf, so its keys keep the order listed here: images first,
     * github-token last, and any set optionals in between. For example, with only tags set, the
     * map holds images, tags and github-token in that order.
     */
    override fun toStep(id: WorkflowCommon.Job.Step.StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step = WorkflowCommon.Job.Step.Uses(
        name = name,
        uses = Uses,
        // optional inputs are only included when set
        with = linkedMapOf(*listOfNotNull(
            param(InputParameter.Images, images),
            tags?.let { param(InputParameter.Tags, it) },
            flavor?.let { param(InputParameter.Flavor, it) },
            labels?.let { param(InputParameter.Labels, it) },
            sepTags?.let { param(InputParameter.SepTags, it) },
            sepLabels?.let { param(InputParameter.SepLabels, it) },
            bakeTarget?.let { param(InputParameter.BakeTarget, it) },
            param(InputParameter.GithubToken, githubToken),
        ).toTypedArray()),
        id = id,
        predicate = predicate,
        env = env,
    )

    /**
     * This step uses the action's display name, with no id, condition or env.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Docker Metadata action", null, null)

    companion object {
        const val Uses = "docker/metadata-action@v3"
    }

    enum class InputParameter(override val parameter: kotlin.String): GitHubActionInputParameter {
        Images("images"),
        Tags("tags"),
        Flavor("flavor"),
        Labels("labels"),
        /**
         * Each entry's value is the key the action expects, which differs from the Kotlin name.
         */
        SepTags("sep-tags"),
        SepLabels("sep-labels"),
        BakeTarget("bake-target"),
        GithubToken("github-token"),
    }

    /**
     * These are the action's output keys, in the same hyphenated form.
     */
    enum class OutputParameter(override val parameter: kotlin.String): GitHubActionOutputParameter {
        Version("version"),
        Tags("tags"),
        Labels("labels"),
        BakeFile("bake-file"),
        Json("json"),
    }
}
