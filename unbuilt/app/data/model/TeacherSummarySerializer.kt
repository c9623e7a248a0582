/*
 * Converts a TeacherSummary to and from a twelve-element structure. Its element names are
 * snake_case wire names such as first_name, hourly_rate and lesson_duration_minutes, mapped by
 * index onto properties such as firstName, price and durationMinutes. Only id, first_name and
 * last_name are required. The other nine elements are nullable, become null when absent, and are
 * left out on encode while null unless the format encodes defaults. price, rating, durationMinutes
 * and totalClasses go through FlexDoubleSerializer and IntegerSerializer. The two list serializers
 * are built once and shared by all three methods, whose indices must stay in step with the
 * descriptor.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TeacherSummarySerializer : GeneratedSerializer<TeacherSummary> {
    /**
     * The format reads and writes these names, not the property names, so renaming one changes the
     * wire format; index 5 hourly_rate feeds price and index 6 lesson_duration_minutes feeds
     * durationMinutes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.TeacherSummary", this, 12).apply {
        addElement("id", false)
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("subjects", true)
        addElement("bio", true)
        addElement("hourly_rate", true)
        addElement("lesson_duration_minutes", true)
        addElement("rating", true)
        addElement("total_classes", true)
        addElement("qualifications", true)
        addElement("currency", true)
        addElement("timezone", true)
    }
    /** The list serializers of subjects (index 3) and qualifications (index 9). */
    private val subjectsSerializer = ListSerializer(String.serializer())
    private val qualificationsSerializer = ListSerializer(Qualification.serializer())

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entry order mirrors element indices 0 to 11; each optional entry is wrapped in
        // nullable because its property may hold null, while the three required entries are not.
        return arrayOf(Int.serializer(), String.serializer(), String.serializer(), subjectsSerializer.nullable,
            String.serializer().nullable, FlexDoubleSerializer.nullable, IntegerSerializer.nullable,
            FlexDoubleSerializer.nullable, IntegerSerializer.nullable, qualificationsSerializer.nullable,
            String.serializer().nullable, String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): TeacherSummary {
        val input = decoder.beginStructure(descriptor)
        // Each optional local starts as null, which becomes the property value when its element is
        // absent; id starts at 0 but is only used after the mask check confirms it was read.
        var id = 0; var firstName: String? = null; var lastName: String? = null
        var subjects: List<String>? = null; var bio: String? = null; var price: Double? = null
        var durationMinutes: Int? = null; var rating: Double? = null; var totalClasses: Int? = null
        var qualifications: List<Qualification>? = null; var currency: String? = null; var timezone: String? = null
        // Bits 0x1 to 0x800 record indices 0 to 11; only the low three bits matter to the required
        // check, and the rest just note which optional elements appeared.
        var seen = 0
        var more = true
        while (more) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> more = false
                0 -> { id = input.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { firstName = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { lastName = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                // The current value is passed in as the previous value, as the decoding call
                // expects; an explicit null in the input leaves the property null, the same result
                // as omitting the element.
                3 -> { subjects = input.decodeNullableSerializableElement(descriptor, 3, subjectsSerializer, subjects); seen = seen or 0x8 }
                4 -> { bio = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), bio); seen = seen or 0x10 }
                // price is read from hourly_rate through FlexDoubleSerializer, and rating at index
                // 7 uses the same serializer.
                5 -> { price = input.decodeNullableSerializableElement(descriptor, 5, FlexDoubleSerializer, price); seen = seen or 0x20 }
                // durationMinutes from lesson_duration_minutes and totalClasses from total_classes
                // both go through IntegerSerializer.
                6 -> { durationMinutes = input.decodeNullableSerializableElement(descriptor, 6, IntegerSerializer, durationMinutes); seen = seen or 0x40 }
                7 -> { rating = input.decodeNullableSerializableElement(descriptor, 7, FlexDoubleSerializer, rating); seen = seen or 0x80 }
                8 -> { totalClasses = input.decodeNullableSerializableElement(descriptor, 8, IntegerSerializer, totalClasses); seen = seen or 0x100 }
                9 -> { qualifications = input.decodeNullableSerializableElement(descriptor, 9, qualificationsSerializer, qualifications); seen = seen or 0x200 }
                10 -> { currency = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), currency); seen = seen or 0x400 }
                11 -> { timezone = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), timezone); seen = seen or 0x800 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // id, first_name and last_name are required
        if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
        // Example: a teacher object carrying id and first_name but no last_name gives seen 0x3,
        // and 0x3 and 0x7 is 0x3, so the check above throws; once past it, both asserted names are
        // set.
        return TeacherSummary(id = id, firstName = firstName!!, lastName = lastName!!,
            subjects = subjects, bio = bio, price = price, durationMinutes = durationMinutes,
            rating = rating, totalClasses = totalClasses, qualifications = qualifications,
            currency = currency, timezone = timezone)
    }
    override fun serialize(encoder: Encoder, value: TeacherSummary) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.firstName)
        output.encodeStringElement(descriptor, 2, value.lastName)
        // Each optional element is written only when it is non-null or the format asks to encode
        // defaults, so a summary with only the required fields encodes three elements and decodes
        // back with the same nulls.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.subjects != null) output.encodeNullableSerializableElement(descriptor, 3, subjectsSerializer, value.subjects)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.bio != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.bio)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.price != null) output.encodeNullableSerializableElement(descriptor, 5, FlexDoubleSerializer, value.price)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.durationMinutes != null) output.encodeNullableSerializableElement(descriptor, 6, IntegerSerializer, value.durationMinutes)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.rating != null) output.encodeNullableSerializableElement(descriptor, 7, FlexDoubleSerializer, value.rating)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.totalClasses != null) output.encodeNullableSerializableElement(descriptor, 8, IntegerSerializer, value.totalClasses)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.qualifications != null) output.encodeNullableSerializableElement(descriptor, 9, qualificationsSerializer, value.qualifications)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.currency != null) output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.currency)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.timezone != null) output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.timezone)
        output.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
