/*
 * Converts Series to and from a 14-element structure whose keys are the snake_case names in the
 * descriptor. Index positions tie together the addElement order, childSerializers, the encode
 * calls and the when branches, so adding or moving a field means updating all four in step. The
 * elements id, subject, weekday and status are required, and the rest default to null. deserialize
 * records each element it reads as a bit in an Int mask and checks the required bits before it
 * builds the Series.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Serializer for Series; id, subject, weekday and status are required.
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SeriesSerializer : GeneratedSerializer<Series> {
    /**
     * 14 is the element count and must equal the number of addElement calls. Each element's index
     * is also its bit position in the seen mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "za.co.bribeza.app.data.model.Series", this, 14
    ).apply {
        // false means required: a payload without id fails the mask check in deserialize rather
        // than defaulting to 0.
        addElement("id", false)
        addElement("subject", false)
        addElement("weekday", false)
        // Elements marked true decode to null when they are absent from the input.
        addElement("start_time_local", true)
        addElement("duration_minutes", true)
        // status sits at index 5, between optional elements, so its mask bit is 0x20 rather than
        // 0x8.
        addElement("status", false)
        addElement("teacher_name", true)
        addElement("student_name", true)
        addElement("next_class_at", true)
        addElement("anchor_start", true)
        addElement("timezone", true)
        addElement("currency", true)
        addElement("upcoming_count", true)
        addElement("ends_on", true)
    }

    /**
     * Required elements use non-nullable serializers. duration_minutes and upcoming_count go
     * through FlexIntSerializer, and the other optional fields use nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer().nullable,
        FlexIntSerializer.nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        FlexIntSerializer.nullable,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: Series) {
        encoder.encodeStructure(descriptor) {
            // Required fields are written unconditionally because encodeIntElement and
            // encodeStringElement take non-null values from Series.
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.subject)
            encodeIntElement(descriptor, 2, value.weekday)
            // Optional fields are written only when non-null or when the format asks for defaults.
            // With default settings, a null start_time_local is simply omitted.
            if (shouldEncodeElementDefault(descriptor, 3) || value.startTimeLocal != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.startTimeLocal)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.durationMinutes != null) {
                encodeNullableSerializableElement(descriptor, 4, FlexIntSerializer, value.durationMinutes)
            }
            // status is written at its own index, between the optional duration and teacher name,
            // matching the descriptor order.
            encodeStringElement(descriptor, 5, value.status)
            if (shouldEncodeElementDefault(descriptor, 6) || value.teacherName != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.teacherName)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.studentName != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.studentName)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.nextClassAt != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.nextClassAt)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.anchorStart != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.anchorStart)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.timezone != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.timezone)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.currency != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.currency)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.upcomingCount != null) {
                encodeNullableSerializableElement(descriptor, 12, FlexIntSerializer, value.upcomingCount)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.endsOn != null) {
                encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.endsOn)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Series {
        // Int placeholders start at 0 and String ones at null. The mask, not these values, decides
        // whether a required field arrived, since 0 is also a legal id.
        var _id = 0
        var _subject: String? = null
        var _weekday = 0
        var _startTimeLocal: String? = null
        var _durationMinutes: Int? = null
        var _status: String? = null
        var _teacherName: String? = null
        var _studentName: String? = null
        var _nextClassAt: String? = null
        var _anchorStart: String? = null
        var _timezone: String? = null
        var _currency: String? = null
        var _upcomingCount: Int? = null
        var _endsOn: String? = null
        // seen holds one bit per element index, where bit n is 1 shl n. For example, index 5 is
        // 0x20 and index 13 is 0x2000.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Each branch stores the value and then sets that index's bit. A key that arrives
                // twice is overwritten by the later value.
                when (index) {
                    0 -> {
                        _id = decodeIntElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        _subject = decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        _weekday = decodeIntElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        // Nullable elements accept an explicit null from the input and still set
                        // their bit, so the mask records presence, not non-null.
                        _startTimeLocal = decodeNullableSerializableElement(descriptor, 3, String.serializer(), _startTimeLocal)
                        seen = seen or 0x8
                    }
                    4 -> {
                        // FlexIntSerializer is used here and again for upcoming_count at index 12.
                        _durationMinutes = decodeNullableSerializableElement(descriptor, 4, FlexIntSerializer, _durationMinutes)
                        seen = seen or 0x10
                    }
                    5 -> {
                        _status = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        _teacherName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), _teacherName)
                        seen = seen or 0x40
                    }
                    7 -> {
                        _studentName = decodeNullableSerializableElement(descriptor, 7, String.serializer(), _studentName)
                        seen = seen or 0x80
                    }
                    8 -> {
                        _nextClassAt = decodeNullableSerializableElement(descriptor, 8, String.serializer(), _nextClassAt)
                        seen = seen or 0x100
                    }
                    9 -> {
                        _anchorStart = decodeNullableSerializableElement(descriptor, 9, String.serializer(), _anchorStart)
                        seen = seen or 0x200
                    }
                    10 -> {
                        _timezone = decodeNullableSerializableElement(descriptor, 10, String.serializer(), _timezone)
                        seen = seen or 0x400
                    }
                    11 -> {
                        _currency = decodeNullableSerializableElement(descriptor, 11, String.serializer(), _currency)
                        seen = seen or 0x800
                    }
                    12 -> {
                        _upcomingCount = decodeNullableSerializableElement(descriptor, 12, FlexIntSerializer, _upcomingCount)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        _endsOn = decodeNullableSerializableElement(descriptor, 13, String.serializer(), _endsOn)
                        seen = seen or 0x2000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // id, subject, weekday and status are required.
        if ((seen and 0x27) != 0x27) throwMissingFieldException(seen, 0x27, descriptor)

        // Reaching this point means the bits 0x1, 0x2, 0x4 and 0x20 are all set, so the !!
        // operators on subject and status see decoded strings. For example, seen 0x23 lacks
        // weekday's 0x4: 0x23 and 0x27 gives 0x23, which is not 0x27, so
        // throwMissingFieldException runs before this line.
        return Series(
            id = _id,
            subject = _subject!!,
            weekday = _weekday,
            startTimeLocal = _startTimeLocal,
            durationMinutes = _durationMinutes,
            status = _status!!,
            teacherName = _teacherName,
            studentName = _studentName,
            nextClassAt = _nextClassAt,
            anchorStart = _anchorStart,
            timezone = _timezone,
            currency = _currency,
            upcomingCount = _upcomingCount,
            endsOn = _endsOn,
        )
    }
}
