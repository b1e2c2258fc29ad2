package io.github.pritatia.githubactions

import io.github.pritatia.githubactions.actions.GitHubActionInputParameter

/**
 * Pairs an input's parameter string with its value, as one entry of a step's `with` map.
 */
fun param(parameter: GitHubActionInputParameter, value: String): Pair<String, String> = parameter.parameter to value

@JvmName("paramInfix")
infix fun GitHubActionInputParameter.param(value: String): Pair<String, String> = param(this, value)
