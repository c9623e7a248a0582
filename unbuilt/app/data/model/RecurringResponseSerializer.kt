/*
 * Hand-written serializer for RecurringResponse with two optional elements, created and skipped.
 * Nothing is required, so deserialize tracks no bitmask: an absent created stays 0 and an absent
 * skipped becomes an empty list. serialize drops each field that equals that default unless the
 * format encodes defaults, so a round trip gives back the same values.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RecurringResponseSerializer : GeneratedSerializer<RecurringResponse> {
    override val descriptor = buildClassSerialDescriptor("za.co.bribeza.app.data.model.RecurringResponse") {
        element("created", Int.serializer().descriptor, isOptional = true)
        element("skipped", ListSerializer(String.serializer()).descriptor, isOptional = true)
    }

    /**
     * Same index order as the descriptor: Int for created, list of strings for skipped.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        ListSerializer(String.serializer())
    )

    override fun deserialize(decoder: Decoder): RecurringResponse {
        var created = 0
        var skipped: List<String>? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> created = decodeIntElement(descriptor, 0)
                    // The prior list is passed as the old value, null on first sight of the key.
                    1 -> skipped = decodeSerializableElement(
                        descriptor, 1, ListSerializer(String.serializer()), skipped
                    )
                    else -> throw SerializationException("Unexpected index: $index")
                }
            }
        }
        // A response with neither key decodes to created 0 and an empty skipped list.
        return RecurringResponse(
            created = created,
            skipped = skipped ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: RecurringResponse) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.created != 0)
                encodeIntElement(descriptor, 0, value.created)
            // Compared by list equality, so any empty list is left out, while listOf("x") is
            // written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.skipped != emptyList<String>())
                encodeSerializableElement(
                    descriptor, 1, ListSerializer(String.serializer()), value.skipped
                )
        }
    }
}
