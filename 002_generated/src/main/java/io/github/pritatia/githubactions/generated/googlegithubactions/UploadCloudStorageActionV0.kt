/*
 * Builds a workflow step that runs the upload-cloud-storage action from google-github-actions,
 * which uploads files or folders to Cloud Storage buckets. Each constructor field holds one action
 * input as a string; only path and destination are required. toStep turns the fields that are set
 * into named inputs through InputParameter and wraps them, together with the Uses reference, in a
 * Uses step.
 */
package io.github.pritatia.githubactions.generated.googlegithubactions

import io.github.pritatia.githubactions.param
import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon

data class UploadCloudStorageActionV0(
    val credentials: String? = null,
    val path: String,
    val destination: String,
    val gzip: String? = null,
    val resumable: String? = null,
    val predefinedAcl: String? = null,
    val parent: String? = null,
    val glob: String? = null,
    val concurrency: String? = null,
    val headers: String? = null,
    val processGcloudignore: String? = null,
): GitHubAction {
    override val name: String = "Cloud Storage Uploader"
    override val description: String = "Upload files or folders to GCS buckets"

    override fun toStep(
        id: WorkflowCommon.Job.Step.StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?,
    ): WorkflowCommon.Job.Step {
        // listOfNotNull drops every optional input left null, so with only path, destination and
        // gzip set the step gets exactly those three inputs, in that order.
        val parameterList = listOfNotNull(
            credentials?.let { InputParameter.Credentials.param(it) },
            InputParameter.Path.param(path),
            InputParameter.Destination.param(destination),
            gzip?.let { InputParameter.Gzip.param(it) },
            resumable?.let { InputParameter.Resumable.param(it) },
            predefinedAcl?.let { InputParameter.PredefinedAcl.param(it) },
            parent?.let { InputParameter.Parent.param(it) },
            glob?.let { InputParameter.Glob.param(it) },
            concurrency?.let { InputParameter.Concurrency.param(it) },
            headers?.let { InputParameter.Headers.param(it) },
            processGcloudignore?.let { InputParameter.ProcessGcloudignore.param(it) },
        )

        // linkedMapOf keeps insertion order, so inputs appear in the order listed above; each key
        // is used once, so none overwrites another.
        return WorkflowCommon.Job.Step.Uses(name, Uses, linkedMapOf(*parameterList.toTypedArray()), id, predicate, env)
    }

    /**
     * Default step has no id, condition or env, and is named after the action.
     */
    override fun toStep(): WorkflowCommon.Job.Step = toStep(null, "Cloud Storage Uploader", null, null)

    /**
     * The string, not the constant name, becomes the input key: ProcessGcloudignore writes
     * process_gcloudignore, while PredefinedAcl keeps camelCase.
     */
    enum class InputParameter(override val parameter: String): GitHubActionInputParameter {
        Credentials("credentials"),
        Path("path"),
        Destination("destination"),
        Gzip("gzip"),
        Resumable("resumable"),
        PredefinedAcl("predefinedAcl"),
        Parent("parent"),
        Glob("glob"),
        Concurrency("concurrency"),
        Headers("headers"),
        ProcessGcloudignore("process_gcloudignore"),
    }

    companion object {
        /**
         * Pins the action to its v0 tag.
         */
        const val Uses: String = "google-github-actions/upload-cloud-storage@v0"
    }
}
