/*
 * Serializes WalletTotals as four optional amounts: held, available, in_payout and paid_out. Each
 * amount is read and written through FlexDoubleSerializer and may be null. Decoding loops over the
 * keys in any order, stores each amount, and then builds WalletTotals from the four values.
 * Encoding leaves out any null amount unless the format asks for defaults, so round-tripping a
 * sparse object keeps it sparse.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WalletTotalsSerializer : GeneratedSerializer<WalletTotals> {
    /**
     * Indices follow this order: 0 held, 1 available, 2 in_payout, 3 paid_out. All four are
     * optional, so an empty object decodes to all-null totals.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.WalletTotals", this, 4).apply {
        addElement("held", true)
        addElement("available", true)
        addElement("in_payout", true)
        addElement("paid_out", true)
    }

    /**
     * Each amount uses the nullable wrapper of FlexDoubleSerializer, so an explicit null in the
     * input is accepted alongside numeric values. The order must match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            FlexDoubleSerializer.nullable,
            FlexDoubleSerializer.nullable,
            FlexDoubleSerializer.nullable,
            FlexDoubleSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): WalletTotals {
        val descriptor = descriptor
        var bitMask = 0
        var held: Double? = null
        var available: Double? = null
        var inPayout: Double? = null
        var paidOut: Double? = null

        with(decoder.beginStructure(descriptor)) {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // The nullable decode handles a JSON null itself and passes only non-null
                        // values to FlexDoubleSerializer. For example, {"held":null} leaves held
                        // null.
                        held = decodeNullableSerializableElement(descriptor, 0, FlexDoubleSerializer, held)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        available = decodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, available)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        inPayout = decodeNullableSerializableElement(descriptor, 2, FlexDoubleSerializer, inPayout)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        paidOut = decodeNullableSerializableElement(descriptor, 3, FlexDoubleSerializer, paidOut)
                        bitMask = bitMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // Absent amounts are passed as null.
        return WalletTotals(held, available, inPayout, paidOut)
    }

    override fun serialize(encoder: Encoder, value: WalletTotals) {
        with(encoder.beginStructure(descriptor)) {
            // For totals with only available set, only the available key is written. When defaults
            // are requested, all four keys appear, with null for the missing amounts.
            if (shouldEncodeElementDefault(descriptor, 0) || value.held != null) encodeNullableSerializableElement(descriptor, 0, FlexDoubleSerializer, value.held)
            if (shouldEncodeElementDefault(descriptor, 1) || value.available != null) encodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, value.available)
            if (shouldEncodeElementDefault(descriptor, 2) || value.inPayout != null) encodeNullableSerializableElement(descriptor, 2, FlexDoubleSerializer, value.inPayout)
            if (shouldEncodeElementDefault(descriptor, 3) || value.paidOut != null) encodeNullableSerializableElement(descriptor, 3, FlexDoubleSerializer, value.paidOut)
            // Closes the object opened by beginStructure, so it must come after all four element
            // writes.
            endStructure(descriptor)
        }
    }
}
