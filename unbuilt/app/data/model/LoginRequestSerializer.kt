/*
 * Encodes and decodes LoginRequest as a three-element structure: email and password are required
 * strings, and timezone is an optional nullable string. The descriptor built in init fixes indices
 * 0 to 2. childSerializers, the decode loop, serialize and the LoginRequest constructor call all
 * depend on that order. deserialize accepts keys in any order and then rejects input that lacks
 * either required field. serialize always writes both strings and writes timezone only when it is
 * non-null or the encoder asks for defaults.
 */
package app.data.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.StringSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object LoginRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<LoginRequest> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.LoginRequest", this, 3)
        serialDescriptor.addElement("email", false)
        serialDescriptor.addElement("password", false)
        // The true flag marks timezone as optional, so it may be missing from input and may be
        // left out of output.
        serialDescriptor.addElement("timezone", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        // Array positions match descriptor indices, and only the third entry is nullable because
        // only timezone may hold null.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LoginRequest {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        // one bit per decoded element; the check below uses it for the required fields
        var seenFields = 0
        var email: String? = null
        var password: String? = null
        var timezone: String? = null
        var loop = true
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor0)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    email = compositeDecoder.decodeStringElement(descriptor0, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    password = compositeDecoder.decodeStringElement(descriptor0, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    timezone = compositeDecoder.decodeNullableSerializableElement(descriptor0, 2, StringSerializer, timezone)
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor0)
        // Missing keys leave nulls here. For example, email and timezone alone give 1 or 4 = 5,
        // and the unset bit 2 marks password as absent, which fails here.
        if ((seenFields and 3) != 3) kotlinx.serialization.internal.throwMissingFieldException(seenFields, 3, descriptor0)
        // Neither !! can throw here, because passing the check above means bits 1 and 2 were both
        // set, so both strings were decoded.
        return LoginRequest(email!!, password!!, timezone)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LoginRequest) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        compositeEncoder.encodeStringElement(descriptor0, 0, value.email)
        compositeEncoder.encodeStringElement(descriptor0, 1, value.password)
        // With a null timezone and an encoder that does not encode defaults, both conditions are
        // false and no timezone key is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.timezone != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 2, StringSerializer, value.timezone)
        }
        compositeEncoder.endStructure(descriptor0)
    }

    /**
     * LoginRequest has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
