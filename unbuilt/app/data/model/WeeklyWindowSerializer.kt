/*
 * Serializes and deserializes WeeklyWindow by hand, with three required elements: weekday as an
 * Int, and start and end as strings. Encoding always writes all three in index order. Decoding
 * accepts them in any order, tracks each one in a bitmask, and throws a missing-field error unless
 * all three arrived.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WeeklyWindowSerializer : GeneratedSerializer<WeeklyWindow> {
    /**
     * Indices 0 weekday, 1 start and 2 end are shared by serialize, deserialize and
     * childSerializers, and none of them is marked optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.WeeklyWindow") {
            element("weekday", Int.serializer().descriptor, emptyList(), false)
            element("start", String.serializer().descriptor, emptyList(), false)
            element("end", String.serializer().descriptor, emptyList(), false)
        }

    override fun serialize(encoder: Encoder, value: WeeklyWindow) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, index = 0, value.weekday)
        output.encodeStringElement(descriptor, index = 1, value.start)
        output.encodeStringElement(descriptor, index = 2, value.end)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WeeklyWindow {
        // Although named output, this is the composite decoder, and it must be closed with
        // endStructure after the loop.
        val output  = decoder.beginStructure(descriptor)
        var end: String? = null
        // weekday is a non-null Int, so it needs an initial value. The bitmask check, not this 0,
        // decides whether the field was present.
        var weekday: Int = 0
        var start: String? = null
        // Bits 1, 2 and 4 mark weekday, start and end. A repeated key overwrites the earlier
        // value.
        var seen = 0
        var done = false
        while (!done) {
            when(val elementIndex = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->{
                 done = true
                }
                0 -> {
                    weekday = output.decodeIntElement(descriptor, elementIndex)
                    seen = seen or 1
                }
                1 -> {
                    start = output.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 2
                }
                2 -> {
                    end = output.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 4
                }


                else -> throw UnknownFieldException(elementIndex)

            }
        }
        output.endStructure(descriptor)
        // All three elements are required
        if ((seen and 0b111) != 0b111) {
            // For example, weekday and start alone give seen = 3, and 3 and 7 = 3, so this throws
            // and reports end as missing.
            throwMissingFieldException(seen, 0b111, descriptor)
        }
        // The !! on start and end cannot fail here because bits 2 and 4 were both checked above.
        return WeeklyWindow(
            weekday = weekday,
            start = start!!,
            end = end!!
        )
    }

  /**
   * The order must match the descriptor indices: Int for weekday, then strings for start and end.
   */
  override   fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf<KSerializer<*>>(Int.serializer(), String.serializer(), String.serializer())
    }
}
