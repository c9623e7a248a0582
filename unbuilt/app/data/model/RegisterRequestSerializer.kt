/*
 * Reads and writes a RegisterRequest as a seven-element structure whose encoded keys use snake
 * case, such as first_name and phone_number. The descriptor fixes the indices that deserialize and
 * serialize share. The first six strings are required, and timezone is optional and nullable.
 * Decoding accepts fields in any order and records which ones arrived in a bitmask. It rejects
 * input that lacks any required field before the request is built.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {

    /**
     * These names are the keys in the encoded form, so firstName travels as first_name; only
     * timezone carries the optional flag.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "za.co.bribeza.app.data.model.RegisterRequest", generatedSerializer = this, elementsCount = 7
    ).apply {
        addElement("email", false)
        addElement("password", false)
        addElement("role", false)
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("phone_number", false)
        addElement("timezone", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element, in descriptor order; only the timezone entry accepts null.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RegisterRequest {
        // Shadows the parameter with the composite decoder, so every read below addresses this
        // structure's fields.
        val decoder = decoder.beginStructure(descriptor)
        var email: String? = null
        var password: String? = null
        var role: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var timezone: String? = null
        var loop = true
        // One bit per element that was present in the input
        var seen = 0

        while (loop) {
            // decodeElementIndex maps each key to its descriptor index and returns DECODE_DONE at
            // the end; any other index throws UnknownFieldException.
            when (val elementIndex = decoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    email = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    password = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    role = decoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    firstName = decoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    lastName = decoder.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }

                5 -> {
                    phoneNumber = decoder.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }

                6 -> {
                    // An explicit null timezone still sets bit 64 and leaves timezone null; the
                    // required-field check ignores that bit either way.
                    timezone = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), timezone)
                    seen = seen or 64
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed after the loop ends, so the input is fully consumed before the
        // required-field check.
        decoder.endStructure(descriptor)
        // The first six elements are required
        if (63 != (seen and 63)) {
            // 63 is bits 0 to 5 (1+2+4+8+16+32). With only phoneNumber missing, seen and 63 is
            // 31, and the thrown error names phoneNumber.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // Each !! is backed by the mask check above, which proves all six required locals were
        // assigned non-null strings.
        return RegisterRequest(
            email = email!!,
            password = password!!,
            role = role!!,
            firstName = firstName!!,
            lastName = lastName!!,
            phoneNumber = phoneNumber!!,
            timezone = timezone,
        )
    }

    override fun serialize(encoder: Encoder, value: RegisterRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The six required strings are written unconditionally, in descriptor index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.email)
        compositeEncoder.encodeStringElement(descriptor, 1, value.password)
        compositeEncoder.encodeStringElement(descriptor, 2, value.role)
        compositeEncoder.encodeStringElement(descriptor, 3, value.firstName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.lastName)
        compositeEncoder.encodeStringElement(descriptor, 5, value.phoneNumber)
        // timezone is written when it is non-null, and written as null only if the encoder asks
        // for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.timezone != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.timezone)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // RegisterRequest has no type parameters, so this list stays empty.
        return emptyArray()
    }
}
