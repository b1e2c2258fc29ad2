/*
 * Maps each GitHubActionParameter to one string for kotlinx.serialization. A decoded value matches
 * the encoded one only in its parameter text, not in its concrete type.
 */
package io.github.pritatia.githubactions

import io.github.pritatia.githubactions.actions.AdhocParameter
import io.github.pritatia.githubactions.actions.GitHubActionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes any parameter as its parameter string, and reads a string back as an AdhocParameter.
 */
object GitHubActionParameterSerializer : KSerializer<GitHubActionParameter> {
    /**
     * The STRING primitive kind makes formats such as JSON write the value as a bare string rather
     * than an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("io.github.pritatia.githubactions.GitHubActionParameter", PrimitiveKind.STRING)

    /**
     * For example, an enum constant whose parameter is "build-args" is written as "build-args".
     */
    override fun serialize(encoder: Encoder, value: GitHubActionParameter) = encoder.encodeString(value.parameter)

    override fun deserialize(decoder: Decoder): GitHubActionParameter = AdhocParameter(decoder.decodeString())
}
