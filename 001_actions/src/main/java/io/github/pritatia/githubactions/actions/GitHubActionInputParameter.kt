/*
 * Marks parameters used as action inputs, with kotlinx serialization handed to
 * GitHubActionParameterSerializer instead of a generated serializer.
 */
package io.github.pritatia.githubactions.actions

import io.github.pritatia.githubactions.GitHubActionParameterSerializer
import kotlinx.serialization.Serializable

@Serializable(with=GitHubActionParameterSerializer::class)
interface GitHubActionInputParameter: GitHubActionParameter
