/*
 * Checks the parameter serializer through JSON: input, output and plain parameter fields encode to
 * bare strings, and a plain string decodes back as an AdhocParameter.
 */
package io.github.pritatia.githubactions

import io.github.pritatia.githubactions.actions.AdhocOutputParameter
import io.github.pritatia.githubactions.actions.AdhocParameter
import io.github.pritatia.githubactions.actions.GitHubActionInputParameter
import io.github.pritatia.githubactions.actions.GitHubActionOutputParameter
import io.github.pritatia.githubactions.actions.GitHubActionParameter
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class GitHubActionParameterSerializerTest {
    /**
     * The parameter differs from the constant name, so the test can tell the parameter string from
     * the enum name.
     */
    enum class Input(override val parameter: String) : GitHubActionInputParameter { BuildArgs("build-args") }

    @Serializable
    class Holder(val input: GitHubActionInputParameter, val output: GitHubActionOutputParameter, val plain: GitHubActionParameter)

    @Test
    fun writesParameterStringsAndReadsPlainOneBackAsAdhoc() {
        val json = Json.encodeToString(Holder(Input.BuildArgs, AdhocOutputParameter("digest"), AdhocParameter("custom")))
        /**
         * The expected "build-args" rather than "BuildArgs" shows the input field is encoded by
         * its parameter string.
         */
        assertEquals("""{"input":"build-args","output":"digest","plain":"custom"}""", json)

        /**
         * Decoding the bare interface type must still yield a concrete object, and the text alone
         * gives only an AdhocParameter.
         */
        val plain = Json.decodeFromString<GitHubActionParameter>("\"custom\"")
        assertIs<AdhocParameter>(plain)
        assertEquals("custom", plain.parameter)
    }
}
