package io.github.pritatia.githubactions.domain

/**
 * A typed wrapper of one GitHub Action, which turns its inputs into a workflow step.
 */
interface GitHubAction {
    val name: String
    val description: String

    fun toStep(
        id: WorkflowCommon.Job.Step.StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?,
    ): WorkflowCommon.Job.Step

    fun toStep(): WorkflowCommon.Job.Step
}
