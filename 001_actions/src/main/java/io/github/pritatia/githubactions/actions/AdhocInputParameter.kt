/*
 * Wraps a raw parameter string as an input parameter; only code in this module can construct one.
 */
package io.github.pritatia.githubactions.actions

class AdhocInputParameter internal constructor(override val parameter: String): GitHubActionInputParameter
