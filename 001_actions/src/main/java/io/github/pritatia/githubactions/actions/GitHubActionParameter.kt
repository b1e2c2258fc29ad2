/*
 * Base type for every action parameter; each exposes one string and uses the shared custom
 * serializer.
 */
package io.github.pritatia.githubactions.actions

import io.github.pritatia.githubactions.GitHubActionParameterSerializer
import kotlinx.serialization.Serializable

@Serializable(with=GitHubActionParameterSerializer::class)
interface GitHubActionParameter {
    val parameter: String
}
