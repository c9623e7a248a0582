/*
 * Reads and writes OnboardingSteps as three optional boolean flags: profile, children and
 * paymentMethod. Decoding accepts the keys in any order and sets bits 1, 2 and 4 in a mask as each
 * one is seen. It then hands that mask to the OnboardingSteps constructor together with the
 * decoded values, and any flag that was not seen is passed as false. Encoding writes a flag only
 * when it is true or when the format asks for defaults.
 */
package app.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OnboardingStepsSerializer : GeneratedSerializer<OnboardingSteps> {
    /**
     * Indices 0, 1 and 2 map to these keys, and all three are optional. Input keys must match
     * these names exactly, and paymentMethod is written in camel case, unlike the snake_case keys
     * used elsewhere in this package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.OnboardingSteps", this, 3).apply {
            addElement("profile", true)
            addElement("children", true)
            addElement("paymentMethod", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer, BooleanSerializer, BooleanSerializer,
    )

    override fun deserialize(decoder: Decoder): OnboardingSteps {
        val descriptor = descriptor
        // Bit values are 1 for profile, 2 for children and 4 for paymentMethod. Input
        // {"children":true} leaves the mask at 2.
        var bitMask = 0
        var profile = false
        var children = false
        var paymentMethod = false

        decoder.beginStructure(descriptor).run {
            var index: Int
            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        bitMask = bitMask or 1
                        profile = decodeBooleanElement(descriptor, 0)
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        children = decodeBooleanElement(descriptor, 1)
                    }
                    2 -> {
                        bitMask = bitMask or 4
                        paymentMethod = decodeBooleanElement(descriptor, 2)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // The mask goes first, so input {"children":true} makes this call receive 2, false, true,
        // false. The set bits show which keys actually appeared.
        return OnboardingSteps(bitMask, profile, children, paymentMethod)
    }

    override fun serialize(encoder: Encoder, value: OnboardingSteps) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // A false flag is dropped unless defaults are requested, so under a format that skips
            // defaults a value with all three flags false encodes as an empty object.
            if (shouldEncodeElementDefault(descriptor, 0) || value.profile) encodeBooleanElement(descriptor, 0, value.profile)
            if (shouldEncodeElementDefault(descriptor, 1) || value.children) encodeBooleanElement(descriptor, 1, value.children)
            if (shouldEncodeElementDefault(descriptor, 2) || value.paymentMethod) encodeBooleanElement(descriptor, 2, value.paymentMethod)
            endStructure(descriptor)
        }
    }
}
