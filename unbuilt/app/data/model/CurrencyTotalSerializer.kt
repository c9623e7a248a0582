/*
 * Reads and writes a CurrencyTotal as a two-element structure: a required currency string and an
 * optional total handled through FlexDoubleSerializer. The descriptor fixes the element names and
 * the indices 0 and 1, which deserialize and serialize both rely on. Decoding fails when currency
 * is absent. A null total is written only when the encoder asks for defaults.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CurrencyTotalSerializer : GeneratedSerializer<CurrencyTotal> {

    /**
     * The second argument marks each element as optional or not, so an absent total is not an
     * error but an absent currency is.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "za.co.bribeza.app.data.model.CurrencyTotal", generatedSerializer = this, elementsCount = 2
    ).apply {
        addElement("currency", false)
        addElement("total", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries must follow descriptor order; the total's serializer is wrapped as nullable so
        // an explicit null is accepted.
        return arrayOf(String.serializer(), FlexDoubleSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CurrencyTotal {
        // Shadows the parameter with the composite decoder, so every later read addresses fields
        // of this one structure.
        val decoder = decoder.beginStructure(descriptor)
        var currency: String? = null
        var total: Double? = null
        var loop = true
        // One bit per element that was present in the input
        var seen = 0

        while (loop) {
            // Keys may arrive in any order; each maps to its descriptor index, and any index other
            // than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    currency = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    total = decoder.decodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, total)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed once the loop reaches DECODE_DONE, before the required-field
        // check and before the object is built.
        decoder.endStructure(descriptor)
        // "currency" is required
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The !! cannot fail: the check above proves bit 0 was set, which happens only right after
        // currency is assigned a non-null string.
        return CurrencyTotal(currency = currency!!, total = total)
    }

    override fun serialize(encoder: Encoder, value: CurrencyTotal) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.currency)
        // A null total is left out unless the encoder encodes defaults; for example, currency
        // "USD" with total null and defaults off writes only the currency.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.total != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, value.total)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // CurrencyTotal has no type parameters, so there are no serializers to supply.
        return emptyArray()
    }
}
