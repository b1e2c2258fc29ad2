/*
 * Runs each generated action wrapper through one helper that builds two steps, one from the full
 * toStep and one from the no-argument toStep, and compares both with expected Step.Uses values.
 * Each test passes the action's Uses constant and the expected with entries as ordered pairs.
 * Because the expected map holds only the inputs that were set, any input left unset must be
 * absent from with.
 */
package io.github.pritatia.githubactions.generated

import io.github.pritatia.githubactions.domain.GitHubAction
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step
import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step.StepID
import io.github.pritatia.githubactions.generated.docker.BuildPushActionV2
import io.github.pritatia.githubactions.generated.docker.LoginActionV1
import io.github.pritatia.githubactions.generated.docker.MetadataActionV3
import io.github.pritatia.githubactions.generated.docker.SetupBuildxActionV1
import io.github.pritatia.githubactions.generated.googlegithubactions.AuthActionV0
import io.github.pritatia.githubactions.generated.googlegithubactions.DeployAppengineActionV0
import io.github.pritatia.githubactions.generated.googlegithubactions.DeployCloudrunActionV0
import io.github.pritatia.githubactions.generated.googlegithubactions.GetSecretmanagerSecretsActionV0
import io.github.pritatia.githubactions.generated.googlegithubactions.SetupGcloudActionV0
import io.github.pritatia.githubactions.generated.googlegithubactions.UploadCloudStorageActionV0
import io.github.pritatia.githubactions.generated.gradle.WrapperValidationActionV1
import io.github.pritatia.githubactions.generated.slackapi.SlackGithubActionV1
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Inputs are set in another order than the class lists them, so each test also checks the order of `with`.
 */
class ActionStepsTest {
    /**
     * Shared fixtures are passed to every full toStep call and must come back unchanged in the
     * step.
     */
    private val id = StepID("step")
    private val env = mapOf("TOKEN" to "secret")

    /**
     * The with pairs are given in the order the step's map is expected to hold them.
     */
    private fun assertSteps(action: GitHubAction, uses: String, vararg with: Pair<String, String>) {
        val step = action.toStep(id, "Custom", "success()", env)
        // Data-class equality compares the maps without regard to order, so this line checks
        // contents and the other fields only.
        assertEquals(Step.Uses("Custom", uses, mapOf(*with), id, "success()", env), step)
        // Comparing as lists makes entry order count. For buildPush, build-args must come before
        // context and tags, although the constructor is called with tags first.
        assertEquals(with.toList(), (step as Step.Uses).with.toList())
        // The no-argument form takes action.name as the step name, leaves id, predicate and env
        // null, and must produce the same with map.
        assertEquals(Step.Uses(action.name, uses, mapOf(*with), null, null, null), action.toStep())
    }

    @Test
    fun buildPush() = assertSteps(
        BuildPushActionV2(tags = "app:1", buildArgs = "A=1", context = "."),
        BuildPushActionV2.Uses, "build-args" to "A=1", "context" to ".", "tags" to "app:1",
    )

    /**
     * The empty username is expected as an entry with an empty string, so an empty value is kept
     * and not treated as unset.
     */
    @Test
    fun loginWritesEmptyString() = assertSteps(
        LoginActionV1(password = "pw", registry = "ghcr.io", username = ""),
        LoginActionV1.Uses, "registry" to "ghcr.io", "username" to "", "password" to "pw",
    )

    /**
     * Property names map to hyphenated keys here, for example sepTags to sep-tags.
     */
    @Test
    fun metadata() = assertSteps(
        MetadataActionV3(githubToken = "t", sepTags = ",", images = "app"),
        MetadataActionV3.Uses, "images" to "app", "sep-tags" to ",", "github-token" to "t",
    )

    @Test
    fun setupBuildx() = assertSteps(
        SetupBuildxActionV1(driverOpts = "image=x", version = "latest"),
        SetupBuildxActionV1.Uses, "version" to "latest", "driver-opts" to "image=x",
    )

    /**
     * These actions use underscores instead, for example workloadIdentityProvider to
     * workload_identity_provider.
     */
    @Test
    fun auth() = assertSteps(
        AuthActionV0(serviceAccount = "sa", workloadIdentityProvider = "wip"),
        AuthActionV0.Uses, "workload_identity_provider" to "wip", "service_account" to "sa",
    )

    @Test
    fun deployAppengine() = assertSteps(
        DeployAppengineActionV0(promote = "false", deliverables = "app.yaml", projectId = "p"),
        DeployAppengineActionV0.Uses, "project_id" to "p", "deliverables" to "app.yaml", "promote" to "false",
    )

    @Test
    fun deployCloudrun() = assertSteps(
        DeployCloudrunActionV0(envVars = "A=1", region = "eu", service = "svc"),
        DeployCloudrunActionV0.Uses, "service" to "svc", "region" to "eu", "env_vars" to "A=1",
    )

    @Test
    fun getSecretmanagerSecrets() = assertSteps(
        GetSecretmanagerSecretsActionV0(credentials = "c", secrets = "s:p/x"),
        GetSecretmanagerSecretsActionV0.Uses, "secrets" to "s:p/x", "credentials" to "c",
    )

    @Test
    fun setupGcloud() = assertSteps(
        SetupGcloudActionV0(projectId = "p", serviceAccountKey = "k"),
        SetupGcloudActionV0.Uses, "service_account_key" to "k", "project_id" to "p",
    )

    /**
     * Here the key keeps its camelCase form, predefinedAcl, so keys are not derived by one fixed
     * rule.
     */
    @Test
    fun uploadCloudStorage() = assertSteps(
        UploadCloudStorageActionV0(predefinedAcl = "publicRead", path = "dist", destination = "bucket", credentials = "c"),
        UploadCloudStorageActionV0.Uses, "credentials" to "c", "path" to "dist", "destination" to "bucket", "predefinedAcl" to "publicRead",
    )

    /**
     * All values are strings, including flags and counts such as "true" and "2".
     */
    @Test
    fun wrapperValidation() = assertSteps(
        WrapperValidationActionV1(allowSnapshots = "true", minWrapperCount = "2"),
        WrapperValidationActionV1.Uses, "min-wrapper-count" to "2", "allow-snapshots" to "true",
    )

    @Test
    fun slack() = assertSteps(
        SlackGithubActionV1(slackMessage = "hi", channelId = "C1"),
        SlackGithubActionV1.Uses, "channel-id" to "C1", "slack-message" to "hi",
    )
}
