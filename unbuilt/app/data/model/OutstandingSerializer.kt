/*
 * Converts Outstanding to and from a structured format through kotlinx.serialization, using four
 * optional elements: items, total, currency and totals. deserialize reads element indices from the
 * decoder until DECODE_DONE and stores each value in a local. It then builds Outstanding, turning
 * absent lists into empty ones and leaving absent scalars null. serialize writes the same four
 * indices in order, skipping empty lists and null scalars unless the format asks for defaults. The
 * descriptor's element order, the childSerializers array, the when branches and the encode calls
 * all share one index numbering, so they must change together.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Outstanding. Its list serializers are itemsSerializer and totalsSerializer, for
 * the items and totals indices 0 and 3.
 */
@OptIn(InternalSerializationApi::class)
object OutstandingSerializer : GeneratedSerializer<Outstanding> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.Outstanding", this, 4).apply {
            addElement("items", true)
            addElement("total", true)
            addElement("currency", true)
            addElement("totals", true)
        }

    /**
     * Held in the object and reused by childSerializers, deserialize and serialize, so all three
     * use the same serializer for index 0.
     */
    private val itemsSerializer = ListSerializer(OutstandingItem.serializer())
    private val totalsSerializer = ListSerializer(CurrencyTotal.serializer())

    /**
     * Only the two list serializers are shared. total and currency use FlexDoubleSerializer and
     * StringSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        itemsSerializer, FlexDoubleSerializer.nullable,
        StringSerializer.nullable, totalsSerializer,
    )

    override fun deserialize(decoder: Decoder): Outstanding {
        val descriptor = descriptor
        var bitMask = 0
        // Each local stays null until its key arrives, so a key that never appears leaves its
        // local null when the constructor is called.
        var items: List<OutstandingItem>? = null
        var total: Double? = null
        var currency: String? = null
        var totals: List<CurrencyTotal>? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Any index other than 0–3 reaches the else branch and raises
                // UnknownFieldException.
                when (index) {
                    0 -> {
                        bitMask = bitMask or 1
                        items = decodeSerializableElement(descriptor, 0, itemsSerializer, items)
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        // A present key with a null value still sets bit 2 and leaves total null,
                        // so in the result it looks the same as an absent key.
                        total = decodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, total)
                    }
                    2 -> {
                        bitMask = bitMask or 4
                        currency = decodeNullableSerializableElement(descriptor, 2, StringSerializer, currency)
                    }
                    3 -> {
                        bitMask = bitMask or 8
                        totals = decodeSerializableElement(descriptor, 3, totalsSerializer, totals)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure runs only after DECODE_DONE; an exception inside the loop skips it and
            // propagates out of deserialize.
            endStructure(descriptor)
        }

        // For example, items and currency present gives 1 | 4 = 5. Lists that are absent take the
        // empty default.
        return Outstanding(items ?: emptyList(), total, currency, totals ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: Outstanding) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // Lists are compared with an empty list by equality. An empty items or totals list is
            // omitted unless defaults are requested; any non-empty one is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<OutstandingItem>()) encodeSerializableElement(descriptor, 0, itemsSerializer, value.items)
            // A total of 0.0 is not null, so it is always written; only null counts as the default
            // here.
            if (shouldEncodeElementDefault(descriptor, 1) || value.total != null) encodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, value.total)
            if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.currency)
            if (shouldEncodeElementDefault(descriptor, 3) || value.totals != emptyList<CurrencyTotal>()) encodeSerializableElement(descriptor, 3, totalsSerializer, value.totals)
            endStructure(descriptor)
        }
    }
}
