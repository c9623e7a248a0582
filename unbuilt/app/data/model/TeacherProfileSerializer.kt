/*
 * Reads and writes TeacherProfile as thirteen elements whose serial names are snake_case keys such
 * as first_name and lesson_price. Of these, id, first_name and last_name are declared required,
 * and the other ten are optional and nullable. The list-valued qualifications and subjects use
 * serializers taken from TeacherProfile.serializers at indices 7 and 8, while the numeric fields
 * go through DoubleSerializer and IntegerSerializer. Decoding fills locals and a thirteen-bit
 * presence mask, then passes the mask and the values to the constructor. Encoding writes the three
 * required elements every time, and writes each optional one only when it is non-null or the
 * format asks for defaults.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TeacherProfileSerializer : GeneratedSerializer<TeacherProfile> {
    override val descriptor: SerialDescriptor

    init {
        // These serial names differ from the Kotlin property names, so input keys must be
        // snake_case. A camelCase key such as firstName is not matched to element 1.
        val serialClassDesc = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.TeacherProfile", this, 13)
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("first_name", false)
        serialClassDesc.addElement("last_name", false)
        serialClassDesc.addElement("bio", true)
        serialClassDesc.addElement("lesson_price", true)
        serialClassDesc.addElement("hourly_rate", true)
        serialClassDesc.addElement("duration_minutes", true)
        serialClassDesc.addElement("qualifications", true)
        serialClassDesc.addElement("subjects", true)
        serialClassDesc.addElement("total_classes", true)
        serialClassDesc.addElement("average_rating", true)
        serialClassDesc.addElement("currency", true)
        serialClassDesc.addElement("timezone", true)
        descriptor = serialClassDesc
    }

    /**
     * Entries must match the descriptor's element order. The unchecked casts let the list
     * serializers from TeacherProfile.serializers be wrapped with nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        DoubleSerializer.nullable,
        DoubleSerializer.nullable,
        IntegerSerializer.nullable,
        (TeacherProfile.serializers[7] as KSerializer<Any>).nullable,
        (TeacherProfile.serializers[8] as KSerializer<Any>).nullable,
        IntegerSerializer.nullable,
        DoubleSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeacherProfile {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // The array is fetched once before the loop and indexed by element number in cases 7 and
        // 8.
        val cachedSerializers = TeacherProfile.serializers
        var loop = true
        // One bit per field that was read from the input
        var seenField = 0
        // id is a primitive Int that starts at 0, so input without an id still leaves 0 here. Only
        // the clear mask bit 1 records that id was never read.
        var id = 0
        var firstName: String? = null
        var lastName: String? = null
        var bio: String? = null
        var lessonPrice: Double? = null
        var hourlyRate: Double? = null
        var durationMinutes: Int? = null
        var qualifications: List<*>? = null
        var subjects: List<*>? = null
        var totalClasses: Int? = null
        var averageRating: Double? = null
        var currency: String? = null
        var timezone: String? = null

        while (loop) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // Each index sets bit 1 shl index. For example, input with id, first_name,
                    // last_name and currency gives 1 + 2 + 4 + 2048 = 2055.
                    id = beginStructure.decodeIntElement(serialDesc, 0)
                    seenField = seenField or 1
                }
                1 -> {
                    firstName = beginStructure.decodeStringElement(serialDesc, 1)
                    seenField = seenField or 2
                }
                2 -> {
                    lastName = beginStructure.decodeStringElement(serialDesc, 2)
                    seenField = seenField or 4
                }
                3 -> {
                    bio = beginStructure.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), bio)
                    seenField = seenField or 8
                }
                4 -> {
                    // The numeric optional fields go through DoubleSerializer and
                    // IntegerSerializer rather than the built-in Double and Int serializers.
                    lessonPrice = beginStructure.decodeNullableSerializableElement(serialDesc, 4, DoubleSerializer, lessonPrice)
                    seenField = seenField or 16
                }
                5 -> {
                    hourlyRate = beginStructure.decodeNullableSerializableElement(serialDesc, 5, DoubleSerializer, hourlyRate)
                    seenField = seenField or 32
                }
                6 -> {
                    durationMinutes = beginStructure.decodeNullableSerializableElement(serialDesc, 6, IntegerSerializer, durationMinutes)
                    seenField = seenField or 64
                }
                7 -> {
                    // The serializer at index 7 is typed KSerializer<Any>, so the decoded value is
                    // cast back to List<*>?. A non-list result from that serializer would throw
                    // ClassCastException here.
                    qualifications = beginStructure.decodeNullableSerializableElement(serialDesc, 7, cachedSerializers[7] as KSerializer<Any>, qualifications) as List<*>?
                    seenField = seenField or 128
                }
                8 -> {
                    // This follows the same pattern as qualifications, using the serializer at
                    // index 8 and bit 256.
                    subjects = beginStructure.decodeNullableSerializableElement(serialDesc, 8, cachedSerializers[8] as KSerializer<Any>, subjects) as List<*>?
                    seenField = seenField or 256
                }
                9 -> {
                    totalClasses = beginStructure.decodeNullableSerializableElement(serialDesc, 9, IntegerSerializer, totalClasses)
                    seenField = seenField or 512
                }
                10 -> {
                    averageRating = beginStructure.decodeNullableSerializableElement(serialDesc, 10, DoubleSerializer, averageRating)
                    seenField = seenField or 1024
                }
                11 -> {
                    currency = beginStructure.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), currency)
                    seenField = seenField or 2048
                }
                12 -> {
                    // timezone is the last element with bit 4096, so a fully populated input ends
                    // with seenField 8191.
                    timezone = beginStructure.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), timezone)
                    seenField = seenField or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }

        beginStructure.endStructure(serialDesc)
        // No missing-field check runs in this method. The mask is passed first, so the constructor
        // receives which keys were present, together with an id that may be 0 and names that may
        // be null.
        return TeacherProfile(
            seenField,
            id,
            firstName,
            lastName,
            bio,
            lessonPrice,
            hourlyRate,
            durationMinutes,
            qualifications,
            subjects,
            totalClasses,
            averageRating,
            currency,
            timezone
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TeacherProfile) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // id, first_name and last_name are written on every call, with no default check.
        beginStructure.encodeIntElement(serialDesc, 0, value.id)
        beginStructure.encodeStringElement(serialDesc, 1, value.firstName)
        beginStructure.encodeStringElement(serialDesc, 2, value.lastName)
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.bio != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.bio)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.lessonPrice != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 4, DoubleSerializer, value.lessonPrice)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || value.hourlyRate != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 5, DoubleSerializer, value.hourlyRate)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || value.durationMinutes != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 6, IntegerSerializer, value.durationMinutes)
        }
        // The serializers array is read only inside this branch, so it is not touched when the
        // element is skipped.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || value.qualifications != null) {
            val cachedSerializers = TeacherProfile.serializers
            beginStructure.encodeNullableSerializableElement(serialDesc, 7, cachedSerializers[7] as KSerializer<Any>, value.qualifications)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || value.subjects != null) {
            val cachedSerializers = TeacherProfile.serializers
            beginStructure.encodeNullableSerializableElement(serialDesc, 8, cachedSerializers[8] as KSerializer<Any>, value.subjects)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || value.totalClasses != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 9, IntegerSerializer, value.totalClasses)
        }
        // With defaults off, a null averageRating is dropped from the output. Reading that output
        // back finds no average_rating key and leaves the value null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || value.averageRating != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 10, DoubleSerializer, value.averageRating)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 11) || value.currency != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.currency)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 12) || value.timezone != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.timezone)
        }
        beginStructure.endStructure(serialDesc)
    }
}
