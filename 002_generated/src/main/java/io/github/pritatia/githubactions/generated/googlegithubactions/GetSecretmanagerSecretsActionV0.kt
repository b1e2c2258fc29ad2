/*
 * Describes one workflow step that runs the Secret Manager secrets action. The required secrets
 * value and the optional credentials become the step's "with" map, and toStep pairs that map with
 * the Uses reference. The no-argument overload supplies a default step name.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step.StepID
import io.github.pritatia.githubactions.param

data class GetSecretmanagerSecretsActionV0(
    val secrets: String,
    val credentials: String? = null,
) : GitHubAction {
    override val name: String = "Get Secret Manager secrets"
    /**
     * trimIndent strips the shared indentation and the blank first and last lines, leaving two
     * plain lines.
     */
    override val description: String = """
        Get secrets from Google Secret Manager and make their results available as
        output variables.
    """.trimIndent()

    enum class InputParameter(override val parameter: String) : GitHubActionInputParameter {
        Secrets("secrets"),
        Credentials("credentials"),
    }

    companion object {
        /**
         * Reference placed in every built step; it is pinned to major version v0.
         */
        const val Uses: String = "google-github-actions/get-secretmanager-secrets@v0"
    }

    override fun toStep(id: StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step {
        // only parameters that were set end up in the "with" map
        val with = linkedMapOf(
            *listOfNotNull(
                param(InputParameter.Secrets, secrets),
                credentials?.let { param(InputParameter.Credentials, credentials) },
            ).toTypedArray()
        )
        // With secrets set and credentials null, the map holds a single entry: secrets.
        return WorkflowCommon.Job.Step.Uses(name, Uses, with, id, predicate, env)
    }

    /**
     * The display name becomes the step name; id, predicate and env stay null.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Get Secret Manager secrets", null, null)
}
