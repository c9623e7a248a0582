/*
 * Converts a NewStudent to and from a six-element structure of strings. firstName, lastName,
 * dateOfBirth and arabicRecitationLevel are required. schoolName and grade are optional and use an
 * empty string both as the fallback when they are absent on decode and as the value skipped on
 * encode. The descriptor's element indices, the order of childSerializers and the index cases in
 * deserialize and serialize must stay aligned, because each of them reaches elements by position
 * only.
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
object NewStudentSerializer : GeneratedSerializer<NewStudent> {
    /**
     * The count 6 must match the six addElement calls; true on schoolName and grade marks them
     * optional, which is what lets the mask check below accept their absence.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.NewStudent", this, 6).apply {
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("dateOfBirth", false)
        addElement("schoolName", true)
        addElement("grade", true)
        addElement("arabicRecitationLevel", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): NewStudent {
        val input = decoder.beginStructure(descriptor)
        var firstName: String? = null; var lastName: String? = null; var dateOfBirth: String? = null
        // These empty-string starting values become schoolName and grade when the input omits
        // those elements.
        var schoolName = ""; var grade = ""; var arabicRecitationLevel: String? = null
        // One bit per element index, from 0x1 for firstName through 0x20 for
        // arabicRecitationLevel; a repeated element overwrites its value and sets its bit again.
        var seen = 0
        var more = true
        while (more) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> more = false
                0 -> { firstName = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { lastName = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { dateOfBirth = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { schoolName = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { grade = input.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { arabicRecitationLevel = input.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // firstName, lastName, dateOfBirth and arabicRecitationLevel are required
        if ((seen and 0x27) != 0x27) throwMissingFieldException(seen, 0x27, descriptor)
        // Example: input without arabicRecitationLevel gives seen 0x1F, and 0x1F and 0x27 is 0x07,
        // so decoding throws before this line; once past the check, every asserted value has been
        // set.
        return NewStudent(firstName = firstName!!, lastName = lastName!!, dateOfBirth = dateOfBirth!!,
            schoolName = schoolName, grade = grade, arabicRecitationLevel = arabicRecitationLevel!!)
    }
    override fun serialize(encoder: Encoder, value: NewStudent) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.firstName)
        output.encodeStringElement(descriptor, 1, value.lastName)
        output.encodeStringElement(descriptor, 2, value.dateOfBirth)
        // An optional string equal to the empty default is omitted unless the format asks to
        // encode defaults, so a student with no school decodes back to the same empty value.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.schoolName != "") output.encodeStringElement(descriptor, 3, value.schoolName)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.grade != "") output.encodeStringElement(descriptor, 4, value.grade)
        output.encodeStringElement(descriptor, 5, value.arabicRecitationLevel)
        output.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
