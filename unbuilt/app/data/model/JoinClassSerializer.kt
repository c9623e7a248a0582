/*
 * Hand-written serializer for JoinClass, laid out like plugin-generated code. The descriptor fixes
 * six required elements by index, and serialize, deserialize and childSerializers all rely on
 * those same indices. Serialize writes each field in index order. Deserialize accepts elements in
 * whatever order the decoder yields them and records each one in a bitmask. It then checks that
 * all six were seen before building the object.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object JoinClassSerializer : GeneratedSerializer<JoinClass> {
    /**
     * Indices 0–5 follow the order of the addElement calls and must line up with the index numbers
     * used in serialize and deserialize; the false flag marks each element as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.JoinClass", this, 6).apply {
            addElement("id", false)
            addElement("subject", false)
            addElement("startTime", false)
            addElement("endTime", false)
            addElement("teacherName", false)
            addElement("studentName", false)
        }

    /**
     * Order matches the descriptor, so index 0 is Int and indices 1–5 are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: JoinClass) {
        // Fields are written by descriptor index, and endStructure closes the object so the format
        // can finish it.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.subject)
        composite.encodeStringElement(descriptor, 2, value.startTime)
        composite.encodeStringElement(descriptor, 3, value.endTime)
        composite.encodeStringElement(descriptor, 4, value.teacherName)
        composite.encodeStringElement(descriptor, 5, value.studentName)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): JoinClass {
        val dec = decoder.beginStructure(descriptor)
        var idx: Int
        // bit n is set once element n has been read
        var seen = 0
        var id: Int? = null
        var subject: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var teacher: String? = null
        var student: String? = null
        // decodeElementIndex returns indices in the order the input presents them; the loop ends
        // only on DECODE_DONE, and any index outside 0–5 throws UnknownFieldException.
        loop@ while (true) {
            idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch sets bit 1 shl n for its index, so index 4 sets 0x10 and all six
                // together give 0x3F.
                0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { subject = dec.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { startTime = dec.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { endTime = dec.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { teacher = dec.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { student = dec.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // every element is required
        if ((seen and 0x3F) != 0x3F) {
            // Passing seen and the full mask lets the exception report the absent fields; for
            // example, seen 0x2F lacks bit 0x10, which is teacherName.
            throwMissingFieldException(seen, 0x3F, descriptor)
        }
        // The !! assertions cannot fail here, because the mask check above guarantees every
        // variable was assigned.
        return JoinClass(
            id = id!!,
            subject = subject!!,
            startTime = startTime!!,
            endTime = endTime!!,
            teacherName = teacher!!,
            studentName = student!!
        )
    }

    /**
     * JoinClass takes no type parameters, so no serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
