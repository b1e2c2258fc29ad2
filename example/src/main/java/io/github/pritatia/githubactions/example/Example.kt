/*
 * Builds three workflow steps from generated action wrappers and prints them. Only the build step
 * sets its id, name, condition and env; the other two use the no-argument toStep.
 */
package io.github.pritatia.githubactions.example

import io.github.pritatia.githubactions.domain.WorkflowCommon.Job.Step.StepID
import io.github.pritatia.githubactions.generated.docker.BuildPushActionV2
import io.github.pritatia.githubactions.generated.docker.LoginActionV1
import io.github.pritatia.githubactions.generated.gradle.WrapperValidationActionV1

fun main() {
    // The escaped dollar signs keep each GitHub expression as literal text instead of a Kotlin
    // string template.
    val steps = listOf(
        WrapperValidationActionV1().toStep(),
        LoginActionV1(registry = "ghcr.io", username = "\${{ github.actor }}", password = "\${{ secrets.GITHUB_TOKEN }}").toStep(),
        BuildPushActionV2(context = ".", push = "true", tags = "ghcr.io/octo/app:latest").toStep(
            id = StepID("build"),
            name = "Build and push",
            predicate = "github.ref == 'refs/heads/main'",
            env = mapOf("DOCKER_BUILDKIT" to "1"),
        ),
    )
    // Each step is printed through its toString.
    steps.forEach(::println)
}
