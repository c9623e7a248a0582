/*
 * Converts Slot to and from a structure with required start and end strings and optional nullable
 * label and teacherLabel. deserialize collects elements by index in whatever order the decoder
 * yields them, then checks both required ones at once. serialize always writes start and end, and
 * writes each label only when it is non-null or the format asks for defaults.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SlotSerializer : GeneratedSerializer<Slot> {
    /**
     * Declaration order fixes indices 0 to 3, which the decode branches and encode calls rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.Slot") {
            element<String>("start")
            element<String>("end")
            // Optional elements may be absent from input; their variables then keep null.
            element<String?>("label", isOptional = true)
            element<String?>("teacherLabel", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), String.serializer(),
            String.serializer().nullable, String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): Slot = decoder.decodeStructure(descriptor) {
        var start: String? = null
        var end: String? = null
        var label: String? = null
        var teacherLabel: String? = null
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> start = decodeStringElement(descriptor, 0)
                1 -> end = decodeStringElement(descriptor, 1)
                // Both labels accept an explicit null as well as a missing key, and either leaves
                // the field null.
                2 -> label = decodeNullableSerializableElement(descriptor, 2, String.serializer(), label)
                3 -> teacherLabel =
                    decodeNullableSerializableElement(descriptor, 3, String.serializer(), teacherLabel)
                else -> throw UnknownFieldException(i)
            }
        }
        // start and end are required elements
        if (start == null || end == null) {
            // All missing required names are listed together: with only end absent the list is
            // ["end"], and with both absent it is ["start", "end"].
            throw MissingFieldException(
                listOfNotNull(if (start == null) "start" else null, if (end == null) "end" else null),
                descriptor.serialName,
            )
        }
        Slot(start, end, label, teacherLabel)
    }

    override fun serialize(encoder: Encoder, value: Slot) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.start)
            encodeStringElement(descriptor, 1, value.end)
            // A null label is left out of the output unless shouldEncodeElementDefault is true for
            // it, so it round-trips back to null through the missing-element path.
            if (shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.teacherLabel != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.teacherLabel)
            }
        }
    }
}
