/*
 * Reads and writes ChargeResult as a two-element structure: a required status string and an
 * optional, nullable error string. The descriptor built at init fixes the element order, and
 * childSerializers and the index cases in deserialize and serialize must all follow that order.
 * Decoding loops over whatever keys the input supplies, records each one in a bitmask and fails
 * when status never arrived. Encoding always writes status, and writes error only when it is set
 * or the format asks for defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChargeResultSerializer : GeneratedSerializer<ChargeResult> {
    override val descriptor: SerialDescriptor

    init {
        // Element indices follow the addElement order, so status is 0 and error is 1. The second
        // argument marks whether the element is optional.
        val serialClassDesc = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.ChargeResult", this, 2)
        serialClassDesc.addElement("status", false)
        serialClassDesc.addElement("error", true)
        descriptor = serialClassDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ChargeResult {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var loop = true
        // One bit per field that was read from the input
        var seenField = 0
        var status: String? = null
        var error: String? = null

        // Keys may arrive in any order. decodeElementIndex returns DECODE_DONE once the structure
        // has no more elements, and any index other than 0 or 1 throws.
        while (loop) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    status = beginStructure.decodeStringElement(serialDesc, 0)
                    // For example, input with both keys ends with seenField 1 | 2 = 3. Input with
                    // only error ends with 2, and 2 and 1 = 0, which triggers the missing-field
                    // error.
                    seenField = seenField or 1
                }
                1 -> {
                    error = beginStructure.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), error)
                    seenField = seenField or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        beginStructure.endStructure(serialDesc)
        // status is required: without it decoding fails.
        if ((seenField and 1) != 1) throwMissingFieldException(seenField, 1, serialDesc)
        // The null assertion holds because bit 1 is set only right after status receives a
        // non-null decoded string.
        return ChargeResult(status!!, error)
    }

    override fun serialize(encoder: Encoder, value: ChargeResult) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        beginStructure.encodeStringElement(serialDesc, 0, value.status)
        // With defaults off and error null, the key is left out entirely, so a result holding only
        // a status encodes as a single element.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.error != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.error)
        }
        beginStructure.endStructure(serialDesc)
    }
}
