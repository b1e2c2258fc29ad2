/*
 * Builds a workflow step that runs the Slack send action at its v1 tag. Four optional string
 * inputs become the step's "with" entries, and toStep returns them inside a Uses step with the
 * caller's id, name, predicate and env. The no-argument overload uses "slack-send" as the name.
 * OutputParameter is never read here; it only names the action's "time" output.
 */
package io.github.pritatia.githubactions.generated.slackapi

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon
import io.github.pritatia.githubactions.param

data class SlackGithubActionV1 (
    val channelId: String? = null,
    val slackMessage: String? = null,
    val payload: String? = null,
    val payloadFilePath: String? = null,
): GitHubAction {
    override val name = "slack-send"
    override val description = "Publish a message in a channel or send a JSON payload to the Slack Workflow Builder"

    override fun toStep(id: WorkflowCommon.Job.Step.StepID?, name: String, predicate: String?, env: Map<String, String>?): WorkflowCommon.Job.Step {
        // Every non-null value is passed through unchecked, so payload and payloadFilePath can
        // both appear. For example, channelId = "C1" and slackMessage = "hi" give keys channel-id
        // and slack-message, in that order.
        val with = linkedMapOf(*listOfNotNull(
            channelId?.run { InputParameter.ChannelId.param(this) },
            slackMessage?.run { InputParameter.SlackMessage.param(this) },
            payload?.run { InputParameter.Payload.param(this) },
            payloadFilePath?.run { InputParameter.PayloadFilePath.param(this) },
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
        // Passes null for id, predicate and env, so the step has no id and no condition.
        return toStep(null, "slack-send", null, null)
    }

    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        ChannelId(parameter = "channel-id"),
        SlackMessage(parameter = "slack-message"),
        Payload(parameter = "payload"),
        PayloadFilePath(parameter = "payload-file-path"),
        ;
    }

    /**
     * Names the output key "time" for use outside this class.
     */
    enum class OutputParameter(override val parameter: String): GitHubActionOutputParameter {
        Time(parameter = "time"),
        ;
    }

    companion object {
        /**
         * Every step built by this class references this string, so changing it changes which
         * action version all of them run.
         */
        const val Uses = "slackapi/slack-github-action@v1"
    }
}
