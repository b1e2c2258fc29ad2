/*
 * Describes one workflow step that runs the Gradle wrapper validation action at its v1 tag. The
 * three optional string inputs become that step's "with" map, and toStep wraps the map in a Uses
 * step. The no-argument toStep fills in a default name and leaves id, predicate and env unset.
 */
package io.github.pritatia.githubactions.generated.gradle

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.param

data class WrapperValidationActionV1 (
    val minWrapperCount: String? = null,
    val allowSnapshots: String? = null,
    val allowChecksums: String? = null,
): GitHubAction {
    override val name = "Gradle Wrapper Validation"
    override val description = "Validates Gradle Wrapper JAR Files"

    override fun toStep(id: WorkflowCommon.Job.Step.StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step {
        // Null properties are dropped, and the rest keep declaration order because linkedMapOf
        // preserves insertion order. For example, allowSnapshots = "true" alone gives one entry
        // under "allow-snapshots". With all three null the map is empty.
        val with = linkedMapOf(*listOfNotNull(
            minWrapperCount?.run { InputParameter.MinWrapperCount.param(this) },
            allowSnapshots?.run { InputParameter.AllowSnapshots.param(this) },
            allowChecksums?.run { InputParameter.AllowChecksums.param(this) },
        ).toTypedArray())

        return WorkflowCommon.Job.Step.Uses(
            name = name,
            uses = Uses,
            with = with,
            id = id,
            predicate = predicate,
            env = env,
        )
    }

    override fun toStep(): WorkflowCommon.Job.Step {
        // The step name equals the action's display name, so two default steps from this class get
        // identical names.
        return toStep(null, "Gradle Wrapper Validation", null, null)
    }

    /**
     * Each parameter string is the exact key written into the with map.
     */
    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        MinWrapperCount(parameter = "min-wrapper-count"),
        AllowSnapshots(parameter = "allow-snapshots"),
        AllowChecksums(parameter = "allow-checksums"),
        ;
    }

    companion object {
        const val Uses = "gradle/wrapper-validation-action@v1"
    }
}
