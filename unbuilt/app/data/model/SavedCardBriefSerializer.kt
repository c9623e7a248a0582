/*
 * Converts SavedCardBrief to and from a structured format with two optional nullable strings:
 * brand at index 0 and last4 at index 1. deserialize reads indices until DECODE_DONE into locals
 * that start null, then passes them straight to the constructor. serialize writes each field at
 * the same index only when it is non-null or defaults are requested. The descriptor,
 * childSerializers, the when branches and the encode calls all share this index numbering.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for SavedCardBrief. Both fields are optional and nullable, so an empty object decodes
 * to two nulls.
 */
@OptIn(InternalSerializationApi::class)
object SavedCardBriefSerializer : GeneratedSerializer<SavedCardBrief> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.SavedCardBrief", this, 2).apply {
            addElement("brand", true)
            addElement("last4", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): SavedCardBrief {
        val descriptor = descriptor
        var bitMask = 0
        var brand: String? = null
        var last4: String? = null

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // An index outside 0 and 1 raises UnknownFieldException.
                when (index) {
                    0 -> {
                        // brand sets bit 1 and last4 sets bit 2; both present gives 3.
                        bitMask = bitMask or 1
                        brand = decodeNullableSerializableElement(descriptor, 0, StringSerializer, brand)
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        last4 = decodeNullableSerializableElement(descriptor, 1, StringSerializer, last4)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure is reached only after DECODE_DONE; a decode failure inside the loop
            // throws past it.
            endStructure(descriptor)
        }

        // Absent keys and explicit nulls both leave a local null, so the result cannot tell them
        // apart.
        return SavedCardBrief(brand, last4)
    }

    override fun serialize(encoder: Encoder, value: SavedCardBrief) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // Null fields are left out unless defaults are requested. A card with only a brand
            // writes just "brand".
            if (shouldEncodeElementDefault(descriptor, 0) || value.brand != null) encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.brand)
            // last4 is written independently of brand, so a card with only last4 produces just
            // that key.
            if (shouldEncodeElementDefault(descriptor, 1) || value.last4 != null) encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.last4)
            endStructure(descriptor)
        }
    }
}
