/*
 * Wraps a raw parameter string as an output parameter; only code in this module can construct one.
 */
package io.github.pritatia.githubactions.actions

class AdhocOutputParameter internal constructor(override val parameter: String): GitHubActionOutputParameter
