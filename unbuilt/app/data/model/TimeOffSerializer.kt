/*
 * Converts TimeOff to and from a serialization format, mapping the properties startsAt and endsAt
 * to the element names starts_at and ends_at. id and both time strings are required and always
 * written; reason is nullable and optional. The descriptor, serialize, deserialize and
 * childSerializers share element indices 0 to 3, so they must change together.
 */
package app.data.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object TimeOffSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.data.model.TimeOff> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.TimeOff") {
            element("id", Int.serializer().descriptor)
            // These snake_case names, not the Kotlin property names, are the keys that the format
            // reads and writes.
            element("starts_at", String.serializer().descriptor)
            element("ends_at", String.serializer().descriptor)
            element("reason", String.serializer().nullable.descriptor, isOptional = true)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.data.model.TimeOff) {
        val f = descriptor
        val c: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(f)
        c.encodeIntElement(f, 0, value.id)
        c.encodeStringElement(f, 1, value.startsAt)
        c.encodeStringElement(f, 2, value.endsAt)
        // A null reason is omitted unless the format is set to encode defaults.
        if (c.shouldEncodeElementDefault(f, 3) || value.reason != null) c.encodeNullableSerializableElement(f, 3, String.serializer(), value.reason)
        c.endStructure(f)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.data.model.TimeOff {
        val f = descriptor
        val c = decoder.beginStructure(f)
        // fid starts at 0 only because an Int cannot be null; the mask check below, not this
        // value, decides whether id was present.
        var fid = 0; var fstartsAt: String? = null; var fendsAt: String? = null; var freason: String? = null
        // bit mask of the decoded elements; the first three are required
        var seen = 0
        var go = true
        while (go) {
            val i = c.decodeElementIndex(f)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> { go = false; continue }
                0 -> { fid = c.decodeIntElement(f, 0); seen = seen or 1 }
                1 -> { fstartsAt = c.decodeStringElement(f, 1); seen = seen or 2 }
                2 -> { fendsAt = c.decodeStringElement(f, 2); seen = seen or 4 }
                3 -> { freason = c.decodeNullableSerializableElement(f, 3, String.serializer(), freason); seen = seen or 8 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(f)
        // Mask 7 covers bits 1, 2 and 4: input with only id and starts_at gives seen = 3, and 3
        // and 7 is 3, not 7, so a MissingFieldException is thrown.
        if ((seen and 7) != 7) kotlinx.serialization.internal.throwMissingFieldException(seen, 7, f)
        // A missing reason leaves freason null.
        return app.data.model.TimeOff(id = fid, startsAt = fstartsAt!!, endsAt = fendsAt!!, reason = freason)
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
