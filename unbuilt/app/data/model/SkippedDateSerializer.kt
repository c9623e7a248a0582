/*
 * Serializes and deserializes SkippedDate by hand through kotlinx.serialization, with a required
 * date string and an optional, nullable reason. The descriptor fixes element indices 0 and 1, and
 * serialize, deserialize and childSerializers all rely on them. Decoding reads elements in
 * whatever order the format yields them, records each one in a bitmask, and throws if date never
 * appeared.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SkippedDateSerializer : GeneratedSerializer<SkippedDate> {
    /**
     * Element order sets the indices: date is 0 and required, and reason is 1 and marked optional.
     * Changing the order means updating every index below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.SkippedDate") {
            element(elementName = "date", String.serializer().descriptor, emptyList(), false)
            element("reason", String.serializer().nullable.descriptor, emptyList(), true)
        }

    override fun serialize(encoder: Encoder, value: SkippedDate) {
     encoder.beginStructure(descriptor).run{
      encodeStringElement(descriptor, index =  0, value.date)
      // A null reason is skipped unless the format asks for defaults to be encoded, so output
      // usually omits it and decoding then leaves it null.
      if (shouldEncodeElementDefault(descriptor, index = 1) || value.reason != null){
          encodeNullableSerializableElement(descriptor, index = 1, String.serializer(), value.reason)
       }
        endStructure(descriptor)
     }
    }

    override fun deserialize(decoder: Decoder): SkippedDate {
        var date: String? = null
        var reason: String? = null
        // Bit 1 marks date and bit 2 marks reason. A repeated key overwrites the value and leaves
        // its bit set.
        var seen = 0
        var done = false

        decoder.beginStructure(descriptor).run{
        while (!done){
            when(val index = decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    date = decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    reason = decodeNullableSerializableElement(descriptor, index, String.serializer(), reason)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
            endStructure(descriptor)
        }
        // Only the date element is required
        if ((seen and 1) != 1) {
            // For example, input with only reason gives seen = 2, and 2 and 1 = 0, so this throws
            // and reports date as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // date!! cannot fail here because bit 1 shows date was assigned.
        return SkippedDate(
            date = date!!,
            reason= reason,
        )
    }

    /**
     * Serializers are listed in descriptor index order, and the one for reason is nullable to
     * match its element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
       return arrayOf<KSerializer<*>>(String.serializer(), String.serializer().nullable)
    }
}
