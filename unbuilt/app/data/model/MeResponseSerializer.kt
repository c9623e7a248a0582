/*
 * Reads and writes MeResponse as a structure with one required element, user, and hands the nested
 * object to UserSerializer. Decoding loops until the input signals the end, sets bit 1 when user
 * is read and throws a missing-field error otherwise. Encoding writes user unconditionally.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MeResponseSerializer : GeneratedSerializer<MeResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.MeResponse", this, 1)
        serialClassDesc.addElement("user", false)
        descriptor = serialClassDesc
    }

    /**
     * This array must list one serializer per descriptor element in the same order, so
     * UserSerializer sits at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserSerializer)

    override fun deserialize(decoder: Decoder): MeResponse {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var loop = true
        // One bit per field that was read from the input
        var seenField = 0
        // If the user key is absent, user stays null and seenField stays 0, and decoding fails
        // below.
        var user: User? = null

        while (loop) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // If the user key repeats, this branch runs again and the later result
                    // replaces user. Bit 1 stays set either way.
                    user = beginStructure.decodeSerializableElement(serialDesc, 0, UserSerializer, user)
                    seenField = seenField or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        beginStructure.endStructure(serialDesc)
        if ((seenField and 1) != 1) throwMissingFieldException(seenField, 1, serialDesc)
        // Bit 1 is set only after user is assigned, so the null assertion on the next line holds
        // whenever this check passes.
        return MeResponse(user!!)
    }

    override fun serialize(encoder: Encoder, value: MeResponse) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // There is no default check here because user is required, so it is written on every call.
        beginStructure.encodeSerializableElement(serialDesc, 0, UserSerializer, value.user)
        beginStructure.endStructure(serialDesc)
    }
}
