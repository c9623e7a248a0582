/*
 * Decodes an amount into a nullable Double: a JSON decoder takes the whole element and parses any
 * primitive as a number, other formats read a plain double, and encoding writes null or the
 * double.
 */
package app.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/** Reads an amount sent either as a JSON number or as a numeric string ("12.50"). */
object FlexDoubleSerializer : KSerializer<Double?> {
    override val descriptor = PrimitiveSerialDescriptor("FlexDouble", PrimitiveKind.DOUBLE)

    /**
     * So 12.5 and "12.50" both give 12.5, while an object, array or non-numeric text gives null
     * instead of an error.
     */
    override fun deserialize(decoder: Decoder): Double? =
        if (decoder is JsonDecoder) (decoder.decodeJsonElement() as? JsonPrimitive)?.doubleOrNull
        else decoder.decodeDouble()

    override fun serialize(encoder: Encoder, value: Double?) {
        if (value == null) encoder.encodeNull() else encoder.encodeDouble(value)
    }
}
