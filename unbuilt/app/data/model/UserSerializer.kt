/*
 * Hand-written serializer for User with three required elements (id, email, role) and two optional
 * nullable ones (emailVerified, timezone). deserialize reads elements in any order, records each
 * in the seen bitmask and throws if a required one is absent; serialize always writes the required
 * three and writes the nullable pair only when set or when the format encodes defaults. Indexes 0
 * to 4 link the descriptor, childSerializers and both methods, so their order must match.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserSerializer : GeneratedSerializer<User> {
    /**
     * The element names here are the keys of the encoded form; emailVerified and timezone are
     * optional, so their keys may be absent.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("za.co.bribeza.app.data.model.User") {
        element("id", Int.serializer().descriptor)
        element("email", String.serializer().descriptor)
        element("role", String.serializer().descriptor)
        element("emailVerified", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("timezone", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Listed in descriptor index order; the last two are the nullable forms.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): User {
        // Bits: 1 id, 2 email, 4 role, 8 emailVerified, 0x10 timezone.
        var seen = 0
        // 0 is only a placeholder; it is never returned unless bit 1 shows id was decoded.
        var id = 0
        var email: String? = null
        var role: String? = null
        var emailVerified: Boolean? = null
        var timezone: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        email = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        role = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // Decoded through the nullable path so an explicit null is accepted; the
                        // prior value is passed as the old value.
                        emailVerified = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Boolean.serializer(),
                            emailVerified
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        timezone = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            timezone
                        )
                        seen = seen or 0x10
                    }
                    else -> throw SerializationException("Unexpected index: $index")
                }
            }
        }
        // id, email and role are required.
        if ((seen and 7) != 7) {
            // Mask 7 = 1 | 2 | 4. E.g. seen = 11 (id, email, emailVerified) gives 11 and 7 = 3, so
            // role is reported missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // email and role are non-null here because their bits are set only right after assignment.
        return User(
            id = id,
            email = email!!,
            role = role!!,
            emailVerified = emailVerified,
            timezone = timezone
        )
    }

    override fun serialize(encoder: Encoder, value: User) {
        encoder.encodeStructure(descriptor) {
            // Required elements are written unconditionally, in descriptor order.
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.email)
            encodeStringElement(descriptor, 2, value.role)
            // Omit nullable fields when null unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 3) || value.emailVerified != null)
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    Boolean.serializer(),
                    value.emailVerified
                )
            // A null timezone is omitted and decodes back to null, the same result.
            if (shouldEncodeElementDefault(descriptor, 4) || value.timezone != null)
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    value.timezone
                )
        }
    }
}
