/*
 * Converts DeletionCheck to and from a structure holding a required can_delete boolean and an
 * optional, nullable reason string. Decoding walks element indices until DECODE_DONE and records
 * each key it sees in a bit mask, so keys may arrive in any order. Only after the loop does it
 * check for can_delete and build the object. Encoding always writes can_delete, and writes reason
 * only when it is non-null or the format asks for defaults.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeletionCheckSerializer : GeneratedSerializer<DeletionCheck> {
    /**
     * Element order fixes the indices used below, with 0 as can_delete and 1 as reason. The second
     * argument marks reason as optional and can_delete as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.DeletionCheck", this, 2).apply {
            addElement("can_delete", false)
            addElement("reason", true)
        }

    /**
     * Entries must stay in descriptor order, with index 0 boolean and index 1 a nullable string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer, StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): DeletionCheck {
        val descriptor = descriptor
        var bitMask = 0
        var canDelete = false
        var reason: String? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // Bit 1 records can_delete. For input {"reason":"x"} the mask ends at 2,
                        // so the check after the loop fails.
                        bitMask = bitMask or 1
                        canDelete = decodeBooleanElement(descriptor, 0)
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        // A JSON null is handled by the nullable decode and leaves reason null,
                        // the same as when the key is absent.
                        reason = decodeNullableSerializableElement(descriptor, 1, StringSerializer, reason)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // can_delete is required: without it decoding fails instead of reading "not allowed".
        if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
        return DeletionCheck(canDelete, reason)
    }

    override fun serialize(encoder: Encoder, value: DeletionCheck) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeBooleanElement(descriptor, 0, value.canDelete)
            // With a null reason and a format that skips defaults, the key is left out instead of
            // being written as null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.reason != null) encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.reason)
            endStructure(descriptor)
        }
    }
}
