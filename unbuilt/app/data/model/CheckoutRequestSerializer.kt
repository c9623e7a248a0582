/*
 * Reads and writes a CheckoutRequest as a structure of two required elements: classId as an Int
 * and provider as a String. The descriptor fixes each element's index and optionality.
 * childSerializers lists the element serializers in that index order, and deserialize and
 * serialize reach elements by the same indices, so all three must change together.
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
object CheckoutRequestSerializer : GeneratedSerializer<CheckoutRequest> {
    /**
     * false marks both elements as having no default, so input lacking either one fails the mask
     * check in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.CheckoutRequest", this, 2).apply {
        addElement("classId", false)
        addElement("provider", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): CheckoutRequest {
        val input = decoder.beginStructure(descriptor)
        var classId = 0; var provider: String? = null
        // Bit 0x1 records classId and 0x2 records provider; elements may arrive in any order, and
        // a repeated one overwrites its earlier value.
        var seen = 0
        var more = true
        while (more) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> more = false
                0 -> { classId = input.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { provider = input.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // both elements are required
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // Example: input holding only provider gives seen 0x2, which fails the 0x3 check; reaching
        // this line means provider is set, so the assertion holds.
        return CheckoutRequest(classId = classId, provider = provider!!)
    }
    override fun serialize(encoder: Encoder, value: CheckoutRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.classId)
        output.encodeStringElement(descriptor, 1, value.provider)
        output.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
