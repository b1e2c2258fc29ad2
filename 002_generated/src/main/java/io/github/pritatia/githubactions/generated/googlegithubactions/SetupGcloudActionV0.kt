/*
 * Describes one workflow step that runs the setup-gcloud action at v0, with each optional
 * constructor property standing for one action input. toStep turns the set properties into the
 * step's with map, keyed by the InputParameter names, and the no-argument overload fills in
 * defaults.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step
import io.github.pritatia.githubactions.param

// Action: Set up gcloud Cloud SDK environment
data class SetupGcloudActionV0(
    val version: String? = null,
    val serviceAccountEmail: String? = null,
    val serviceAccountKey: String? = null,
    val projectId: String? = null,
    val installComponents: String? = null,
    val exportDefaultCredentials: String? = null,
    val credentialsFilePath: String? = null,
    val cleanupCredentials: String? = null,
): GitHubAction {
    override val name = "Set up gcloud Cloud SDK environment"
    /**
     * ${'$'} puts a literal dollar sign in the text, so "$PATH" is not read as a string template.
     */
    override val description = """Downloads, installs, and configures a Google Cloud SDK environment.
Adds the `gcloud` CLI command to the ${'$'}PATH."""

    /**
     * Each entry's parameter string is the input key that toStep writes into the step's with map,
     * paired with the value by param.
     */
    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        Version("version"),
        ServiceAccountEmail("service_account_email"),
        ServiceAccountKey("service_account_key"),
        ProjectId("project_id"),
        InstallComponents("install_components"),
        ExportDefaultCredentials("export_default_credentials"),
        CredentialsFilePath("credentials_file_path"),
        CleanupCredentials("cleanup_credentials"),
    }

    companion object {
        const val Uses = "google-github-actions/setup-gcloud@v0"
    }

    /**
     * listOfNotNull drops unset inputs and linkedMapOf keeps the rest in property order: with only
     * projectId = "p" and version = "1", the map holds version then project_id. If every property
     * is null, the map is empty.
     */
    override fun toStep(id: Step.StepID?, name: String, predicate: String?, env: Map<String, String>?): Step =
        Step.Uses(
            name = name,
            uses = Uses,
            with = linkedMapOf(
                *listOfNotNull(
                    version?.let { param(InputParameter.Version, it) },
                    serviceAccountEmail?.let { param(InputParameter.ServiceAccountEmail, it) },
                    serviceAccountKey?.let { param(InputParameter.ServiceAccountKey, it) },
                    projectId?.let { param(InputParameter.ProjectId, it) },
                    installComponents?.let { param(InputParameter.InstallComponents, it) },
                    exportDefaultCredentials?.let { param(InputParameter.ExportDefaultCredentials, it) },
                    credentialsFilePath?.let { param(InputParameter.CredentialsFilePath, it) },
                    cleanupCredentials?.let { param(InputParameter.CleanupCredentials, it) },
                ).toTypedArray()
            ),
            id = id,
            predicate = predicate,
            env = env,
        )

    /**
     * Uses the action's name as the step name, with no id, predicate or env.
     */
    override fun toStep(): Step = toStep(null, name, null, null)
}
