/*
 * Wraps the optional string inputs of the google-github-actions/auth@v0 action and turns them into
 * a workflow step that uses that action. The full toStep keeps only the properties that are set
 * and writes them as "with" entries keyed by the InputParameter names, in declaration order.
 * OutputParameter names what the action reports back for later steps. The no-argument toStep fills
 * in a default name and leaves the other step settings unset.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.param

/**
 * Step wrapper for the `google-github-actions/auth@v0` action.
 */
@Suppress("unused")
data class AuthActionV0(
    val projectId: String? = null,
    val workloadIdentityProvider: String? = null,
    val serviceAccount: String? = null,
    val audience: String? = null,
    val credentialsJson: String? = null,
    val createCredentialsFile: String? = null,
    val exportEnvironmentVariables: String? = null,
    val tokenFormat: String? = null,
    val delegates: String? = null,
    val cleanupCredentials: String? = null,
    val accessTokenLifetime: String? = null,
    val accessTokenScopes: String? = null,
    val accessTokenSubject: String? = null,
    val idTokenAudience: String? = null,
    val idTokenIncludeEmail: String? = null,
) : GitHubAction {
    /**
     * These strings must match the output names the action itself publishes, or references from
     * later steps will not resolve.
     */
    enum class OutputParameter(override val parameter: String) : GitHubActionOutputParameter {
        ProjectId("project_id"),
        CredentialsFilePath("credentials_file_path"),
        AccessToken("access_token"),
        AccessTokenExpiration("access_token_expiration"),
        IdToken("id_token"),
    }

    /**
     * The no-argument toStep uses this as the step name.
     */
    override val name = "Authenticate to Google Cloud"
    override val description = """Authenticate to Google Cloud from GitHub Actions via Workload Identity
Federation or service account keys."""

    /**
     * Each property goes through let, so a null property adds no entry, and listOfNotNull drops
     * those gaps. The pairs are then spread into linkedMapOf, which keeps insertion order.
     * Example: with only projectId = "p" and serviceAccount = "sa" set, the map holds the
     * ProjectId entry and then the ServiceAccount entry. With every property null, the map is
     * empty. No key can repeat, because each InputParameter constant is used once.
     */
    override fun toStep(id: WorkflowCommon.Job.Step.StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step =
        WorkflowCommon.Job.Step.Uses(
            name = name,
            uses = Uses,
            with = linkedMapOf(*listOfNotNull(
                projectId?.let { InputParameter.ProjectId param it },
                workloadIdentityProvider?.let { InputParameter.WorkloadIdentityProvider param it },
                serviceAccount?.let { InputParameter.ServiceAccount param it },
                audience?.let { InputParameter.Audience param it },
                credentialsJson?.let { InputParameter.CredentialsJson param it },
                createCredentialsFile?.let { InputParameter.CreateCredentialsFile param it },
                exportEnvironmentVariables?.let { InputParameter.ExportEnvironmentVariables param it },
                tokenFormat?.let { InputParameter.TokenFormat param it },
                delegates?.let { InputParameter.Delegates param it },
                cleanupCredentials?.let { InputParameter.CleanupCredentials param it },
                accessTokenLifetime?.let { InputParameter.AccessTokenLifetime param it },
                accessTokenScopes?.let { InputParameter.AccessTokenScopes param it },
                accessTokenSubject?.let { InputParameter.AccessTokenSubject param it },
                idTokenAudience?.let { InputParameter.IdTokenAudience param it },
                idTokenIncludeEmail?.let { InputParameter.IdTokenIncludeEmail param it },
            ).toTypedArray()),
            id = id,
            predicate = predicate,
            env = env
        )

    /**
     * Passes no id, predicate or env.
     */
    override fun toStep(): WorkflowCommon.Job.Step = this.toStep(id = null, name = name, null, env = null)

    /**
     * Each parameter string is the key written under "with". Changing one changes the input the
     * action receives.
     */
    enum class InputParameter(override val parameter: String) : GitHubActionInputParameter {
        ProjectId("project_id"),
        WorkloadIdentityProvider("workload_identity_provider"),
        ServiceAccount("service_account"),
        Audience("audience"),
        CredentialsJson("credentials_json"),
        CreateCredentialsFile("create_credentials_file"),
        ExportEnvironmentVariables("export_environment_variables"),
        TokenFormat("token_format"),
        Delegates("delegates"),
        CleanupCredentials("cleanup_credentials"),
        AccessTokenLifetime("access_token_lifetime"),
        AccessTokenScopes("access_token_scopes"),
        AccessTokenSubject("access_token_subject"),
        IdTokenAudience("id_token_audience"),
        IdTokenIncludeEmail("id_token_include_email"),
    }

    companion object {
        const val Uses = "google-github-actions/auth@v0"
    }
}
