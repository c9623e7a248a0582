/*
 * Converts TimeOffRequest values to and from kotlinx.serialization formats by hand, with two
 * required string elements and one optional nullable reason. Decoding gathers elements in input
 * order into locals, together with a presence bit mask that is handed to a TimeOffRequest
 * constructor. Encoding always writes both times and writes reason only when it is non-null or the
 * format encodes defaults.
 */
package app.data.model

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

@OptIn(InternalSerializationApi::class)
object TimeOffRequestSerializer : GeneratedSerializer<TimeOffRequest> {
    /**
     * Indices 0 to 2 here must line up with childSerializers, the when branches, the bit shifts
     * and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.TimeOffRequest") {
            element("startsAt", String.serializer().descriptor, isOptional = false)
            element("endsAt", String.serializer().descriptor, isOptional = false)
            element("reason", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): TimeOffRequest {
        val dec = decoder.beginStructure(descriptor)

        // One bit per element that was present in the input
        var bitMask0 = 0

        // All three start null. A request missing endsAt, for instance, ends with a mask of 0b101
        // = 5 and endsAt still null.
        var startsAt: String? = null
        var endsAt: String? = null
        var reason: String? = null

        var index: Int
        var loop = true
        while (loop) {
            index = dec.decodeElementIndex(descriptor)

            // Indices beyond 2, other than DECODE_DONE, end decoding with UnknownFieldException.
            when (index) {
                0 -> {
                    startsAt = dec.decodeStringElement(descriptor, 0);
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    endsAt = dec.decodeStringElement(descriptor, 1);
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    reason = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), reason);
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // The constructor gets the mask ahead of the values, and those values can include nulls
        // for the required times.
        return TimeOffRequest(bitMask0, startsAt, endsAt, reason)
    }

    override fun serialize(encoder: Encoder, value: TimeOffRequest) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.startsAt)
        composite.encodeStringElement(descriptor, 1, value.endsAt)

        // With reason null and defaults off, the key is left out entirely rather than written as
        // null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.reason != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.reason)
        }

        composite.endStructure(descriptor)
    }
}
