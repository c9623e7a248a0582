/*
 * Hand-written kotlinx serializer for CurrencyBalance: the descriptor lists currency and four
 * optional amounts in index order, deserialize reads elements in whatever order the decoder
 * returns them and records each in a bitmask, and serialize writes them back. Only currency is
 * required; the amounts are nullable and go through FlexDoubleSerializer in both directions. The
 * element order in descriptor, childSerializers and the index branches must stay the same, since
 * indexes 0 to 4 tie them together.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CurrencyBalanceSerializer : GeneratedSerializer<CurrencyBalance> {
    override val descriptor = buildClassSerialDescriptor("za.co.bribeza.app.data.model.CurrencyBalance") {
        element("currency", String.serializer().descriptor)
        element("held", FlexDoubleSerializer.nullable.descriptor, isOptional = true)
        element("available", FlexDoubleSerializer.nullable.descriptor, isOptional = true)
        element("in_payout", FlexDoubleSerializer.nullable.descriptor, isOptional = true)
        element("paid_out", FlexDoubleSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * Must list serializers in the same index order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        FlexDoubleSerializer.nullable,
        FlexDoubleSerializer.nullable,
        FlexDoubleSerializer.nullable,
        FlexDoubleSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CurrencyBalance {
        // Bit i is set once element i is decoded, e.g. currency plus available gives 1 or 4 = 5.
        var seen = 0
        var currency: String? = null
        var held: Double? = null
        var available: Double? = null
        var inPayout: Double? = null
        var paidOut: Double? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    // DECODE_DONE ends the loop; the else branch rejects any index beyond the five
                    // declared elements.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        currency = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The previous value is passed in, which is null unless the key appears
                        // more than once.
                        held = decodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, held)
                        seen = seen or 2
                    }
                    2 -> {
                        available = decodeNullableSerializableElement(descriptor, 2, FlexDoubleSerializer, available)
                        seen = seen or 4
                    }
                    3 -> {
                        inPayout = decodeNullableSerializableElement(descriptor, 3, FlexDoubleSerializer, inPayout)
                        seen = seen or 8
                    }
                    4 -> {
                        paidOut = decodeNullableSerializableElement(descriptor, 4, FlexDoubleSerializer, paidOut)
                        seen = seen or 0x10
                    }
                    else -> throw SerializationException("Unexpected index: $index")
                }
            }
        }
        // currency is required.
        if ((seen and 1) != 1) {
            // With seen = 6 (held and available only) bit 0 is clear, so this throws naming
            // currency as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // currency is non-null here because bit 0 is set only right after it is assigned.
        return CurrencyBalance(
            currency = currency!!,
            held = held,
            available = available,
            inPayout = inPayout,
            paidOut = paidOut
        )
    }

    override fun serialize(encoder: Encoder, value: CurrencyBalance) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.currency)
            // An amount is written when non-null, or when the format asks to encode defaults; null
            // amounts are otherwise left out, which decoding reads back as null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.held != null)
                encodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, value.held)
            if (shouldEncodeElementDefault(descriptor, 2) || value.available != null)
                encodeNullableSerializableElement(descriptor, 2, FlexDoubleSerializer, value.available)
            if (shouldEncodeElementDefault(descriptor, 3) || value.inPayout != null)
                encodeNullableSerializableElement(descriptor, 3, FlexDoubleSerializer, value.inPayout)
            if (shouldEncodeElementDefault(descriptor, 4) || value.paidOut != null)
                encodeNullableSerializableElement(descriptor, 4, FlexDoubleSerializer, value.paidOut)
        }
    }
}
