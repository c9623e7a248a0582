/*
 * Converts EmailBody to and from a structure with one required string element named "email".
 * deserialize reads element indices until the decoder signals completion and rejects a missing
 * email, while serialize always writes that single element.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EmailBodySerializer : GeneratedSerializer<EmailBody> {
    /**
     * Element index 0 is "email"; deserialize and serialize both address it by that index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.EmailBody") { element<String>("email") }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): EmailBody = decoder.decodeStructure(descriptor) {
        var email: String? = null
        while (true) {
            // An index outside the descriptor's elements means the input carries a field this
            // serializer does not know, so decoding fails.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> email = decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(i)
            }
        }
        // email is a required element
        if (email == null) {
            // Input such as an empty object ends the loop with email still null, which is reported
            // against the descriptor's serial name.
            throw MissingFieldException("email", descriptor.serialName)
        }
        EmailBody(email)
    }

    override fun serialize(encoder: Encoder, value: EmailBody) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.email)
        }
    }
}
