/*
 * Wraps a raw parameter string without marking it input or output; anyone can construct one.
 */
package io.github.pritatia.githubactions.actions

class AdhocParameter(override val parameter: String): GitHubActionParameter
