/*
 * Models the inputs of the docker/login-action@v1 action as optional strings and turns them into a
 * workflow step. toStep keeps only the inputs that are set, pairs each with its key from
 * InputParameter, and wraps them in a Uses step that points at the Uses reference.
 */
package io.github.pritatia.githubactions.generated.docker

import io.github.pritatia.githubactions.param
import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon

/**
 * docker/login-action@v1
 * GitHub Action to login against a Docker registry.
 */
data class LoginActionV1(
    val registry: String? = null,
    val username: String? = null,
    val password: String? = null,
    val ecr: String? = null,
    val logout: String? = null,
) : GitHubAction {
    override val name = "Docker Login"
    override val description = "GitHub Action to login against a Docker registry"

    /**
     * Each entry holds the input key that the matching property is written under in the step's
     * with map.
     */
    enum class InputParameter(override val parameter: String) : GitHubActionInputParameter {
        Registry("registry"),
        Username("username"),
        Password("password"),
        Ecr("ecr"),
        Logout("logout")
    }

    companion object {
        const val Uses = "docker/login-action@v1"
    }

    /** Builds a `uses` step, passing only the inputs that are set. */
    override fun toStep(
        id: WorkflowCommon.Job.Step.StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?,
    ): WorkflowCommon.Job.Step{
        // listOfNotNull drops unset inputs, so setting only registry and password yields two pairs
        // and the step gets exactly those two keys.
        val withOptions: List<Pair<String, String>> = listOfNotNull(
            registry?.let { InputParameter.Registry.param(it) },
            username?.let { InputParameter.Username.param(it) },
            password?.let { InputParameter.Password.param(it) },
            ecr?.let { InputParameter.Ecr.param(it) },
            logout?.let { InputParameter.Logout.param(it) },
        )
        // linkedMapOf keeps insertion order, so keys appear as registry, username, password, ecr,
        // logout, and each key is distinct.
        val with = linkedMapOf(*withOptions.toTypedArray())
        return WorkflowCommon.Job.Step.Uses(name, Uses, with, id, predicate, env)
    }

    /**
     * Uses the literal "Docker Login" as the step name, with no id, predicate or env.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Docker Login", null, null)
}
