package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Outstanding. Its list serializers come from Outstanding.serializers at slots 0
 * and 3, which must stay aligned with the items and totals indices here.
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
     * Only slots 0 and 3 of Outstanding.serializers are read. total and currency use
     * FlexDoubleSerializer and StringSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Outstanding.serializers[0], FlexDoubleSerializer.nullable,
        StringSerializer.nullable, Outstanding.serializers[3],
    )

    /**
     * The casts are unchecked because the shared entries are not typed as specific list
     * serializers. They depend on slot 0 handling LessonRow lists and slot 3 handling
     * CurrencyTotal lists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Outstanding {
        val descriptor = descriptor
        var bitMask = 0
        var items: List<LessonRow>? = null
        var total: Double? = null
        var currency: String? = null
        var totals: List<CurrencyTotal>? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == -1) break
                when (index) {
                    0 -> {
                        bitMask = bitMask or 1
                        items = decodeSerializableElement(descriptor, 0, Outstanding.serializers[0], items) as List<LessonRow>
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        total = decodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, total)
                    }
                    2 -> {
                        bitMask = bitMask or 4
                        currency = decodeNullableSerializableElement(descriptor, 2, StringSerializer, currency)
                    }
                    3 -> {
                        bitMask = bitMask or 8
                        totals = decodeSerializableElement(descriptor, 3, Outstanding.serializers[3], totals) as List<CurrencyTotal>
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // For example, items and currency present gives 1 | 4 = 5. Lists that are absent stay null
        // here.
        return Outstanding(bitMask, items, total, currency, totals)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Outstanding) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // Lists are compared with an empty list by equality. An empty items or totals list is
            // omitted unless defaults are requested; any non-empty one is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<LessonRow>()) encodeSerializableElement(descriptor, 0, Outstanding.serializers[0] as KSerializer<List<LessonRow>>, value.items)
            if (shouldEncodeElementDefault(descriptor, 1) || value.total != null) encodeNullableSerializableElement(descriptor, 1, FlexDoubleSerializer, value.total)
            if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.currency)
            if (shouldEncodeElementDefault(descriptor, 3) || value.totals != emptyList<CurrencyTotal>()) encodeSerializableElement(descriptor, 3, Outstanding.serializers[3] as KSerializer<List<CurrencyTotal>>, value.totals)
            endStructure(descriptor)
        }
    }
}
