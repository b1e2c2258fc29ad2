package io.github.pritatia.githubactions.generated.docker

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step.StepID
import io.github.pritatia.githubactions.param

/**
 * Every input is a String, including flag-like ones such as install and use; null leaves the input
 * out.
 */
data class SetupBuildxActionV1(
    val version: String? = null, // Version of Buildx
    val driver: String? = null, // Builder instance driver
    val driverOpts: String? = null, // Additional driver-specific options
    val buildkitdFlags: String? = null, // Flags for buildkitd daemon
    val install: String? = null, // Set Buildx as the default builder
    val use: String? = null, // Set the current builder instance
    val endpoint: String? = null, // Optional match for collecting driver metadata
    val config: String? = null, // BuildKit config file
    val configInline: String? = null, // BuildKit config file inline
) : GitHubAction {
    override val name = "Docker Setup Buildx"
    override val description = "Set up Docker Buildx"

    /**
     * linkedMapOf keeps insertion order, so set inputs appear in the order listed here, not the
     * order they were assigned.
     */
    override fun toStep(
        id: StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?
    ): Step =
        Step.Uses(
            name,
            Uses,
            // only inputs that were set become step parameters
            linkedMapOf(
                *listOfNotNull(
                    version?.let { param(InputParameter.Version, it) },
                    driver?.let { param(InputParameter.Driver, it) },
                    driverOpts?.let { param(InputParameter.DriverOpts, it) },
                    buildkitdFlags?.let { param(InputParameter.BuildkitdFlags, it) },
                    install?.let { param(InputParameter.Install, it) },
                    use?.let { param(InputParameter.Use, it) },
                    endpoint?.let { param(InputParameter.Endpoint, it) },
                    config?.let { param(InputParameter.Config, it) },
                    configInline?.let { param(InputParameter.ConfigInline, it) },
                ).toTypedArray()
            ),
            id, predicate, env
        )

    /**
     * Uses the same literal as the name property, with no id, condition or env; an empty env is
     * never passed, only null.
     */
    override fun toStep(): Step = toStep(null, "Docker Setup Buildx", null, null)

    /**
     * Each parameter string is the key written to the step, so it must match the action's input
     * name exactly, in kebab case.
     */
    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        Version("version"),
        Driver("driver"),
        DriverOpts("driver-opts"),
        BuildkitdFlags("buildkitd-flags"),
        Install("install"),
        Use("use"),
        Endpoint("endpoint"),
        Config("config"),
        ConfigInline("config-inline")
    }

    enum class OutputParameter(override val parameter: String): GitHubActionOutputParameter {
        Name("name"),
        Driver("driver"), // Buildx driver
        Endpoint("endpoint"), // Buildx context's endpoint
        Status("status"), // Buildkit daemon status
        Flags("flags"), // Buildkit daemon flags
        Platforms("platforms"), // Available platforms for the builder instance
    }


    companion object {
        /**
         * Pins the v1 tag, so the parameter enums must match the inputs and outputs of that
         * release.
         */
        const val Uses = "docker/setup-buildx-action@v1"

    }
}
