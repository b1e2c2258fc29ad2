package io.github.pritatia.githubactions.domain

object WorkflowCommon {
    object Job {
        sealed interface Step {
            /**
             * A step that runs the action `uses` with the inputs `with`; `predicate` is its condition.
             */
            data class Uses(
                val name: String,
                val uses: String,
                val with: Map<String, String>,
                val id: StepID?,
                val predicate: String?,
                val env: Map<String, String>?,
            ) : Step

            data class StepID(val id: String)
        }
    }
}
