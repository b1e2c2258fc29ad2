/*
 * Describes one workflow step that runs the App Engine deploy action. The constructor takes one
 * required input and seven optional ones. toStep turns each set input into a key/value pair, using
 * the key held by its InputParameter constant. It puts those pairs in an insertion-ordered map and
 * wraps the map, together with the Uses reference, in a Step.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step.StepID
import io.github.pritatia.githubactions.param

/**
 * Only projectId has no default, so it is the one input every step carries.
 */
data class DeployAppengineActionV0(
    val projectId: String,
    val workingDirectory: String? = null,
    val deliverables: String? = null,
    val imageUrl: String? = null,
    val version: String? = null,
    val promote: String? = null,
    val credentials: String? = null,
    val flags: String? = null,
) : GitHubAction {
    override val name: String = "Deploy to App Engine"
    override val description: String = "Use this action to deploy an application to Google App Engine."

    /**
     * Each constant holds the exact key that toStep writes into the step's "with" map.
     */
    enum class InputParameter(override val parameter: String) : GitHubActionInputParameter {
        ProjectId("project_id"),
        WorkingDirectory("working_directory"),
        Deliverables("deliverables"),
        ImageUrl("image_url"),
        Version("version"),
        Promote("promote"),
        Credentials("credentials"),
        Flags("flags"),
    }

    /**
     * Key under which the action exposes its result, for later steps to reference.
     */
    enum class OutputParameter(override val parameter: String) : GitHubActionOutputParameter {
        Url("url"),
    }

    companion object {
        /**
         * Action reference written into every step this class builds; it is fixed at major version
         * v0.
         */
        const val Uses: String = "google-github-actions/deploy-appengine@v0"
    }

    override fun toStep(id: StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step {
        // only parameters that were set end up in the "with" map
        val with = linkedMapOf(
            *listOfNotNull(
                param(InputParameter.ProjectId, projectId),
                workingDirectory?.let { param(InputParameter.WorkingDirectory, workingDirectory) },
                deliverables?.let { param(InputParameter.Deliverables, deliverables) },
                imageUrl?.let { param(InputParameter.ImageUrl, imageUrl) },
                version?.let { param(InputParameter.Version, version) },
                promote?.let { param(InputParameter.Promote, promote) },
                credentials?.let { param(InputParameter.Credentials, credentials) },
                flags?.let { param(InputParameter.Flags, flags) },
            ).toTypedArray()
        )
        // Map order follows the listOfNotNull order. For example, setting only projectId and
        // version yields project_id then version.
        return WorkflowCommon.Job.Step.Uses(name, Uses, with, id, predicate, env)
    }

    /**
     * Uses the action's display name as the step name and leaves id, predicate and env null.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Deploy to App Engine", null, null)
}
