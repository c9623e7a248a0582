/*
 * Converts ClassItem values to and from any kotlinx.serialization format by hand, using one
 * descriptor whose 18 element indices are shared by childSerializers, the decode loop and the
 * encode calls. Decoding reads elements in whatever order the input gives and stores each in a
 * local. It records which elements were present in a bit mask that goes, with the values, into a
 * ClassItem constructor. Encoding always writes the five required elements and writes the thirteen
 * optional ones only when they are non-null or the format asks for defaults.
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

/**
 * GeneratedSerializer lives in the internal package, so implementing it here needs this opt-in.
 */
@OptIn(InternalSerializationApi::class)
object ClassItemSerializer : GeneratedSerializer<ClassItem> {
    /**
     * Element order defines the indices 0 to 17 used everywhere below, so adding or reordering an
     * entry means changing childSerializers, every when branch, every bit shift and every encode
     * call together. The strings are the serial names the format reads and writes, so they must
     * match the keys in the data exactly.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.ClassItem") {
            element("id", Int.serializer().descriptor, isOptional = false)
            element("subject", String.serializer().descriptor, isOptional = false)
            element("start_time", String.serializer().descriptor, isOptional = false)
            element("end_time", String.serializer().descriptor, isOptional = false)
            element("status", String.serializer().descriptor, isOptional = false)
            // Price goes through PriceSerializer rather than a plain Double serializer, and the
            // decoded value lands in the Double? local pricePerLesson.
            element("price_per_lesson", PriceSerializer.nullable.descriptor, isOptional = true)
            element("currency", String.serializer().nullable.descriptor, isOptional = true)
            element("billing_mode", String.serializer().nullable.descriptor, isOptional = true)
            element("delivery_mode", String.serializer().nullable.descriptor, isOptional = true)
            element("teacher_first_name", String.serializer().nullable.descriptor, isOptional = true)
            element("teacher_last_name", String.serializer().nullable.descriptor, isOptional = true)
            element("student_first_name", String.serializer().nullable.descriptor, isOptional = true)
            element("student_last_name", String.serializer().nullable.descriptor, isOptional = true)
            element("parent_first_name", String.serializer().nullable.descriptor, isOptional = true)
            element("parent_last_name", String.serializer().nullable.descriptor, isOptional = true)
            // These last three keys are camelCase while the other optional keys are snake_case;
            // the data must spell each one exactly as written here.
            element("paymentRequired", Boolean.serializer().nullable.descriptor, isOptional = true)
            // The savedCard key is read and written with RefundInfoSerializer, so its value takes
            // the shape of RefundInfo.
            element("savedCard", RefundInfoSerializer.nullable.descriptor, isOptional = true)
            element("refundDue", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Same order and nullability as the descriptor elements; the serializer at position i must be
     * the one used for element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            PriceSerializer.nullable,

            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,

            Boolean.serializer().nullable,
            RefundInfoSerializer.nullable,
            Boolean.serializer().nullable
        )

    /**
     * Loops until the decoder reports the end of the structure, so keys may arrive in any order
     * and optional ones may be missing.
     */
    override fun deserialize(decoder: Decoder): ClassItem {
        val dec = decoder.beginStructure(descriptor)

        // One bit per element that was present in the input
        var bitMask0 = 0

        // Locals start as placeholders, with id at 0 and the rest null; the mask, not these
        // values, tells which elements were read. Example: input with id, subject, start_time,
        // end_time, status and currency sets bits 0 to 4 and bit 6, giving 31 + 64 = 95.
        var id: Int = 0
        var subject: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var status: String? = null
        var pricePerLesson: Double? = null
        var currency: String? = null
        var billingMode: String? = null
        var deliveryMode: String? = null
        var teacherFirstName: String? = null
        var teacherLastName: String? = null
        var studentFirstName: String? = null
        var studentLastName: String? = null
        var parentFirstName: String? = null
        var parentLastName: String? = null
        var paymentRequired: Boolean? = null
        var savedCard: RefundInfo? = null
        var refundDue: Boolean? = null

        var index: Int
        var loop = true
        while (loop) {
            // Yields the index of the next key found in the input, or CompositeDecoder.DECODE_DONE
            // once no elements remain.
            index = dec.decodeElementIndex(descriptor)

            // Any index that is neither 0 to 17 nor DECODE_DONE ends decoding with
            // UnknownFieldException.
            when (index) {
                0 -> {
                    // Required elements use the primitive element decoders, which take no previous
                    // value.
                    id = dec.decodeIntElement(descriptor, 0);
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    subject = dec.decodeStringElement(descriptor, 1);
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    startTime = dec.decodeStringElement(descriptor, 2);
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                3 -> {
                    endTime = dec.decodeStringElement(descriptor, 3);
                    bitMask0 = bitMask0 or (1 shl 3)
                }

                4 -> {
                    status = dec.decodeStringElement(descriptor, 4);
                    bitMask0 = bitMask0 or (1 shl 4)
                }

                5 -> {
                    // The current local is passed as the previous value; if a key appears twice,
                    // the later decode replaces the result and sets the same bit again.
                    pricePerLesson = dec.decodeNullableSerializableElement(descriptor, 5, PriceSerializer, pricePerLesson);
                    bitMask0 = bitMask0 or (1 shl 5)
                }

                6 -> {
                    currency = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), currency);
                    bitMask0 = bitMask0 or (1 shl 6)
                }

                7 -> {
                    billingMode = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), billingMode);
                    bitMask0 = bitMask0 or (1 shl 7)
                }

                8 -> {
                    deliveryMode = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), deliveryMode);
                    bitMask0 = bitMask0 or (1 shl 8)
                }

                9 -> {
                    teacherFirstName = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), teacherFirstName);
                    bitMask0 = bitMask0 or (1 shl 9)
                }

                10 -> {
                    teacherLastName = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), teacherLastName);
                    bitMask0 = bitMask0 or (1 shl 10)
                }

                11 -> {
                    studentFirstName = dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), studentFirstName);
                    bitMask0 = bitMask0 or (1 shl 11)
                }

                12 -> {
                    studentLastName = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), studentLastName);
                    bitMask0 = bitMask0 or (1 shl 12)
                }

                13 -> {
                    parentFirstName = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), parentFirstName);
                    bitMask0 = bitMask0 or (1 shl 13)
                }

                14 -> {
                    parentLastName = dec.decodeNullableSerializableElement(descriptor, 14, String.serializer(), parentLastName);
                    bitMask0 = bitMask0 or (1 shl 14)
                }

                15 -> {
                    paymentRequired = dec.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), paymentRequired);
                    bitMask0 = bitMask0 or (1 shl 15)
                }

                16 -> {
                    savedCard = dec.decodeNullableSerializableElement(descriptor, 16, RefundInfoSerializer, savedCard);
                    bitMask0 = bitMask0 or (1 shl 16)
                }

                17 -> {
                    refundDue = dec.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), refundDue);
                    bitMask0 = bitMask0 or (1 shl 17)
                }

                // Leaving the loop here means the mask now holds a bit for every element seen.
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Must come after the loop so the decoder can finish the structure, for example by
        // consuming a closing brace in JSON, before the object is built.
        dec.endStructure(descriptor)

        // The mask goes first, so the constructor receives the presence bits alongside values that
        // may still be placeholders; subject through status are passed as String? and stay null if
        // their keys were absent.
        return ClassItem(bitMask0, id, subject, startTime, endTime, status, pricePerLesson,
            currency, billingMode, deliveryMode, teacherFirstName, teacherLastName, studentFirstName, studentLastName,
            parentFirstName, parentLastName, paymentRequired, savedCard, refundDue, )
    }

    /**
     * Writes elements in descriptor order; the five required ones go out unconditionally.
     */
    override fun serialize(encoder: Encoder, value: ClassItem) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.subject)
        composite.encodeStringElement(descriptor, 2, value.startTime)
        composite.encodeStringElement(descriptor, 3, value.endTime)
        composite.encodeStringElement(descriptor, 4, value.status)

        // An optional element is skipped only when it is null and the format declines defaults.
        // With Json and encodeDefaults off, a null pricePerLesson produces no price_per_lesson
        // key; with it on, the key is written with null.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.pricePerLesson != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, PriceSerializer, value.pricePerLesson)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.currency != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.currency)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.billingMode != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.billingMode)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.deliveryMode != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.deliveryMode)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.teacherFirstName != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.teacherFirstName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.teacherLastName != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.teacherLastName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.studentFirstName != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.studentFirstName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.studentLastName != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.studentLastName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.parentFirstName != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.parentFirstName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.parentLastName != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.parentLastName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.paymentRequired != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.paymentRequired)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.savedCard != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, RefundInfoSerializer, value.savedCard)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.refundDue != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), value.refundDue)
        }

        // Closes the structure after every chosen element has been written.
        composite.endStructure(descriptor)
    }
}
