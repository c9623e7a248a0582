/*
 * Converts Earning to and from a three-element structure with the keys net_amount, status and
 * currency. The element indices 0 to 2 must line up across the descriptor, childSerializers,
 * serialize and deserialize, so a change to one needs the same change in all of them. serialize
 * writes each field only when it is non-null or when the format asks for defaults. deserialize
 * reads elements in whatever order the decoder yields them and builds Earning from the ones it
 * saw.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for Earning; every field is optional.
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EarningSerializer : GeneratedSerializer<Earning> {
    /**
     * The 3 is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "za.co.bribeza.app.data.model.Earning", this, 3
    ).apply {
        // true marks the element optional, so a missing net_amount leaves the property null
        // instead of failing the decode.
        addElement("net_amount", true)
        addElement("status", true)
        addElement("currency", true)
    }

    /**
     * The order matches the element indices, and net_amount goes through FlexDoubleSerializer
     * rather than the plain Double serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FlexDoubleSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: Earning) {
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless the format encodes defaults, so null and absent read
            // back the same way.
            if (shouldEncodeElementDefault(descriptor, 0) || value.netAmount != null) {
                encodeNullableSerializableElement(descriptor, 0, FlexDoubleSerializer, value.netAmount)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.status)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.currency)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Earning {
        // Each local starts at null, which also becomes the result for any element the input
        // omits.
        var _netAmount: Double? = null
        var _status: String? = null
        var _currency: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                val index = decodeElementIndex(descriptor)
                // DECODE_DONE ends the structure, and any index outside 0..2 is rejected with
                // UnknownFieldException.
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    // A key that appears twice is assigned again, so the later value is kept.
                    0 -> _netAmount = decodeNullableSerializableElement(descriptor, 0, FlexDoubleSerializer, _netAmount)
                    1 -> _status = decodeNullableSerializableElement(descriptor, 1, String.serializer(), _status)
                    2 -> _currency = decodeNullableSerializableElement(descriptor, 2, String.serializer(), _currency)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return Earning(
            netAmount = _netAmount,
            status = _status,
            currency = _currency,
        )
    }
}
