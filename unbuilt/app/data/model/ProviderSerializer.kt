/*
 * Converts Provider to and from a serialization format as two required string elements, id and
 * label, at indices 0 and 1. serialize always writes both. deserialize accepts them in whatever
 * order the input gives and fails if either is absent.
 */
package app.data.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ProviderSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.data.model.Provider> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("za.co.bribeza.app.data.model.Provider") {
            element("id", String.serializer().descriptor)
            element("label", String.serializer().descriptor)
        }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.data.model.Provider) {
        val f = descriptor
        val c: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(f)
        c.encodeStringElement(f, 0, value.id)
        c.encodeStringElement(f, 1, value.label)
        c.endStructure(f)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.data.model.Provider {
        val f = descriptor
        val c = decoder.beginStructure(f)
        var fid: String? = null; var flabel: String? = null
        // bit mask of the decoded elements; both are required
        var seen = 0
        var go = true
        while (go) {
            // Unknown element indices throw UnknownFieldException rather than being skipped.
            val i = c.decodeElementIndex(f)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> { go = false; continue }
                0 -> { fid = c.decodeStringElement(f, 0); seen = seen or 1 }
                1 -> { flabel = c.decodeStringElement(f, 1); seen = seen or 2 }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(f)
        // Mask 3 is bits 1 and 2: input with only id gives seen = 1, and 1 and 3 is 1, not 3, so a
        // MissingFieldException is thrown.
        if ((seen and 3) != 3) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, f)
        // Both assertions hold once the mask check passes, since each string was decoded.
        return app.data.model.Provider(id = fid!!, label = flabel!!)
    }
    /**
     * The order must match the descriptor's elements.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
