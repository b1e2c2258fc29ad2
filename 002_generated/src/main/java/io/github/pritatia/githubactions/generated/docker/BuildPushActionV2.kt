package io.github.pritatia.githubactions.generated.docker

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step
import io.github.pritatia.githubactions.param

/**
 * Build and push Docker images
 *
 * @param addHosts List of custom host-to-IP mappings (e.g., docker:10.180.0.1)
 * @param allow List of extra privileged entitlement (e.g., network.host,security.insecure)
 * @param buildArgs List of build-time variables
 * @param buildContexts List of additional build contexts (e.g., name=path)
 * @param builder Builder instance
 * @param cacheFrom List of external cache sources for buildx (e.g., type=local,src=path/to/dir)
 * @param cacheTo List of cache export destinations for buildx (e.g., type=local,dest=path/to/dir)
 * @param cgroupParent Optional parent cgroup for the container
 * @param context Build's context is the set of files located in the specified PATH or URL
 * @param file Path to the Dockerfile
 * @param labels List of metadata for an image
 * @param load Load is a shorthand for --output=type=docker
 * @param network Set the networking mode for the RUN instructions during build
 * @param noCache Do not use cache when building the image
 * @param outputs List of output destinations (format: type=local,dest=path)
 * @param platforms List of target platforms for build
 * @param pull Always attempt to pull all referenced images
 * @param push Push is a shorthand for --output=type=registry
 * @param secrets List of secrets to expose to the build (e.g., key=value, GIT_AUTH_TOKEN=mytoken)
 * @param secretFiles List of secret files to expose to the build (e.g., key=filename, MY_SECRET=./secret.txt)
 * @param shmSize Size of /dev/shm
 * @param ssh List of SSH agent socket or keys to expose to the build
 * @param tags List of tags
 * @param target Sets the target stage to build
 * @param ulimit Ulimit options
 * @param githubToken GitHub Token used to authenticate against a repository for Git context
 */
data class BuildPushActionV2 (
    val addHosts: String? = null,
    val allow: String? = null,
    val buildArgs: String? = null,
    val buildContexts: String? = null,
    val builder: String? = null,
    val cacheFrom: String? = null,
    val cacheTo: String? = null,
    val cgroupParent: String? = null,
    val context: String? = null,
    val file: String? = null,
    val labels: String? = null,
    val load: String? = null,
    val network: String? = null,
    val noCache: String? = null,
    val outputs: String? = null,
    val platforms: String? = null,
    val pull: String? = null,
    val push: String? = null,
    val secrets: String? = null,
    val secretFiles: String? = null,
    val shmSize: String? = null,
    val ssh: String? = null,
    val tags: String? = null,
    val target: String? = null,
    val ulimit: String? = null,
    val githubToken: String? = null,
) : GitHubAction {
    /**
     * Also the default step name used by the no-argument toStep.
     */
    override val name        = "Build and push Docker images"
    override val description = "Build and push Docker images with Buildx"


    /**
     * Only inputs whose property is non-null become fields, because listOfNotNull drops the rest,
     * so an all-null instance gives a step with no fields. An empty string is not null and is
     * still written. linkedMapOf keeps insertion order, so fields always come out in the order
     * listed here.
     */
    override fun toStep(
        id: Step.StepID?,
        name: String,
        predicate: String?,
        env: Map<String, String>?,
    ): Step = Step.Uses(
        name = name,
        uses = Uses,
        with = linkedMapOf(*listOfNotNull(
                addHosts?.let {
                    // Each param call pairs an enum key with the raw string. Every key is a
                    // distinct enum entry, so no entry overwrites another in the map. Values pass
                    // through as text, so flags such as load, push or noCache take strings like
                    // "true".
                    param(InputParameter.AddHosts, it)
                },
                allow?.let {
                    param(InputParameter.Allow, it)
                },
                buildArgs?.let {
                    param(InputParameter.BuildArgs, it)
                },
                buildContexts?.let {
                    param(InputParameter.BuildContexts, it)
                },
                builder?.let {
                    param(InputParameter.Builder, it)
                },
                cacheFrom?.let {
                    param(InputParameter.CacheFrom, it)
                },
                cacheTo?.let {
                    param(InputParameter.CacheTo, it)
                },
                cgroupParent?.let {
                    param(InputParameter.CgroupParent, it)
                },
                context?.let {
                    param(InputParameter.Context, it)
                },
                file?.let {
                    param(InputParameter.File, it)
                },
                labels?.let {
                    param(InputParameter.Labels, it)
                },
                load?.let {
                    param(InputParameter.Load, it)
                },
                network?.let {
                    param(InputParameter.Network, it)
                },
                noCache?.let {
                    param(InputParameter.NoCache, it)
                },
                outputs?.let {
                    param(InputParameter.Outputs, it)
                },
                platforms?.let {
                    param(InputParameter.Platforms, it)
                },
                pull?.let {
                    param(InputParameter.Pull, it)
                },
                push?.let {
                    param(InputParameter.Push, it)
                },
                secrets?.let {
                    param(InputParameter.Secrets, it)
                },
                secretFiles?.let {
                    param(InputParameter.SecretFiles, it)
                },
                shmSize?.let {
                    param(InputParameter.ShmSize, it)
                },
                ssh?.let {
                    param(InputParameter.Ssh, it)
                },
                tags?.let {
                    param(InputParameter.Tags, it)
                },
                target?.let {
                    param(InputParameter.Target, it)
                },
                ulimit?.let {
                    param(InputParameter.Ulimit, it)
                },
                githubToken?.let {
                    param(InputParameter.GithubToken, it)
                },
        ).toTypedArray()),
        id = id,
        predicate = predicate,
        env = env,
    )


    /**
     * The step is named after the action's own name and has no id, condition or environment.
     */
    override fun toStep(): Step = toStep(
        id = null,
        name = name,
        predicate = null,
        env = null,
    )


    companion object {
        // The fixed reference with its major-version tag. Changing it changes which action every
        // generated step runs.
        const val Uses = "docker/build-push-action@v2"
    }


    /**
     * The parameter strings, not the Kotlin names, are the keys written into the step, so they
     * must match the action's input names exactly. For example, BuildArgs is written as
     * "build-args".
     */
    enum class InputParameter(override val parameter: kotlin.String) : GitHubActionInputParameter {
        AddHosts("add-hosts"),
        Allow("allow"),
        BuildArgs("build-args"),
        BuildContexts("build-contexts"),
        Builder("builder"),
        CacheFrom("cache-from"),
        CacheTo("cache-to"),
        CgroupParent("cgroup-parent"),
        Context("context"),
        File("file"),
        Labels("labels"),
        Load("load"),
        Network("network"),
        NoCache("no-cache"),
        Outputs("outputs"),
        Platforms("platforms"),
        Pull("pull"),
        Push("push"),
        Secrets("secrets"),
        SecretFiles("secret-files"),
        ShmSize("shm-size"),
        Ssh("ssh"),
        Tags("tags"),
        Target("target"),
        Ulimit("ulimit"),
        GithubToken("github-token"),
    }


    /**
     * These are output names for the action. toStep never writes them.
     */
    enum class OutputParameter(override val parameter: kotlin.String) : GitHubActionOutputParameter {
        Imageid("imageid"),
        Digest("digest"),
        Metadata("metadata"),
    }
}
