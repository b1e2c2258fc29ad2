/*
 * Models one workflow step that runs the Cloud Run deploy action at its v0 tag, holding each
 * action input as an optional string. The full toStep pairs every non-null field with its key from
 * InputParameter and builds a Step.Uses whose uses value is the Uses constant. The no-argument
 * toStep delegates to it with fixed defaults. OutputParameter lists the key of the action's
 * output.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.param

/**
 * Every input is an optional string, including flag-like ones such as noTraffic, and values pass
 * through as text without any checking.
 */
data class DeployCloudrunActionV0(
    val image: String? = null,
    val service: String? = null,
    val region: String? = null,
    val envVars: String? = null,
    val secrets: String? = null,
    val metadata: String? = null,
    val projectId: String? = null,
    val credentials: String? = null,
    val source: String? = null,
    val suffix: String? = null,
    val tag: String? = null,
    val timeout: String? = null,
    val noTraffic: String? = null,
    val revisionTraffic: String? = null,
    val tagTraffic: String? = null,
    val flags: String? = null,
    val gcloudVersion: String? = null,
    val gcloudComponent: String? = null
) : GitHubAction {
    override val name = "Deploy to Cloud Run"
    override val description = "Use this action to deploy a container in the Google Container Registry to Cloud Run."

    // inputs
    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        /**
         * Each entry's parameter string is the snake_case key written into the step, and each
         * matches one constructor field, for example envVars maps to env_vars.
         */
        Image("image"),
        Service("service"),
        Region("region"),
        EnvVars("env_vars"),
        Secrets("secrets"),
        Metadata("metadata"),
        ProjectId("project_id"),
        Credentials("credentials"),
        Source("source"),
        Suffix("suffix"),
        Tag("tag"),
        Timeout("timeout"),
        NoTraffic("no_traffic"),
        RevisionTraffic("revision_traffic"),
        TagTraffic("tag_traffic"),
        Flags("flags"),
        GcloudVersion("gcloud_version"),
        GcloudComponent("gcloud_component"),
        ;
    }
    // outputs
    enum class OutputParameter(override val parameter: String): GitHubActionOutputParameter {
        /**
         * Url is the only output key this type declares.
         */
        Url("url"),
        ;
    }

    /**
     * listOfNotNull drops every input whose let returned null, and linkedMapOf keeps the remaining
     * pairs in the order they are listed. For example, image = "img" and region = "us" give with =
     * {image=img, region=us}, with no service key. If all fields are null, with is an empty map
     * rather than null.
     */
    override fun toStep(
        id: WorkflowCommon.Job.Step.StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?
    ): WorkflowCommon.Job.Step =
        WorkflowCommon.Job.Step.Uses(
            name = name,
            uses = Uses,
            // only inputs that are set end up in the step's "with" map
            with = linkedMapOf(*listOfNotNull(
                this.image?.let { InputParameter.Image.param(it) },
                this.service?.let { InputParameter.Service.param(it) },
                this.region?.let { InputParameter.Region.param(it) },
                this.envVars?.let { InputParameter.EnvVars.param(it) },
                this.secrets?.let { InputParameter.Secrets.param(it) },
                this.metadata?.let { InputParameter.Metadata.param(it) },
                this.projectId?.let { InputParameter.ProjectId.param(it) },
                this.credentials?.let { InputParameter.Credentials.param(it) },
                this.source?.let { InputParameter.Source.param(it) },
                this.suffix?.let { InputParameter.Suffix.param(it) },
                this.tag?.let { InputParameter.Tag.param(it) },
                this.timeout?.let { InputParameter.Timeout.param(it) },
                this.noTraffic?.let { InputParameter.NoTraffic.param(it) },
                this.revisionTraffic?.let { InputParameter.RevisionTraffic.param(it) },
                this.tagTraffic?.let { InputParameter.TagTraffic.param(it) },
                this.flags?.let { InputParameter.Flags.param(it) },
                this.gcloudVersion?.let { InputParameter.GcloudVersion.param(it) },
                this.gcloudComponent?.let { InputParameter.GcloudComponent.param(it) },
            ).toTypedArray()),
            id = id,
            predicate = predicate,
            env = env
        )

    /**
     * The step name repeats the literal in the name property, so changing one leaves the other
     * unchanged.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Deploy to Cloud Run", null, null)

    companion object {
        // This string becomes the uses value of every step built here and pins the action to its
        // v0 tag.
        const val Uses = "google-github-actions/deploy-cloudrun@v0"
    }
}
