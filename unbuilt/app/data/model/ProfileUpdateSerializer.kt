/*
 * Converts a ProfileUpdate to and from a four-element string structure in which firstName,
 * lastName and phoneNumber are required and address is optional with an empty-string default.
 * deserialize collects elements in whatever order the format supplies them, records each one in a
 * bit mask and rejects input that lacks a required element. serialize writes elements by the same
 * indices and drops address when it holds the default.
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
object ProfileUpdateSerializer : GeneratedSerializer<ProfileUpdate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.ProfileUpdate", this, 4).apply {
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("phoneNumber", false)
        // true marks address as optional, which matches the empty-string fallback in deserialize
        // and the default check in serialize.
        addElement("address", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }
    override fun deserialize(decoder: Decoder): ProfileUpdate {
        val input = decoder.beginStructure(descriptor)
        var firstName: String? = null; var lastName: String? = null
        var phoneNumber: String? = null; var address = ""
        // Bits 0x1, 0x2, 0x4 and 0x8 record firstName, lastName, phoneNumber and address; a
        // repeated element overwrites its earlier value.
        var seen = 0
        var more = true
        while (more) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> more = false
                0 -> { firstName = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { lastName = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { phoneNumber = input.decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { address = input.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // firstName, lastName and phoneNumber are required
        if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
        // Example: input with only firstName and phoneNumber gives seen 0x5, and 0x5 and 0x7 is
        // 0x5, so the check above throws; reaching this line means all three asserted values are
        // set.
        return ProfileUpdate(firstName = firstName!!, lastName = lastName!!,
            phoneNumber = phoneNumber!!, address = address)
    }
    override fun serialize(encoder: Encoder, value: ProfileUpdate) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.firstName)
        output.encodeStringElement(descriptor, 1, value.lastName)
        output.encodeStringElement(descriptor, 2, value.phoneNumber)
        // An empty address is skipped unless the format encodes defaults; when the omitted element
        // is decoded later, the same empty string comes back.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.address != "") {
            output.encodeStringElement(descriptor, 3, value.address)
        }
        output.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
