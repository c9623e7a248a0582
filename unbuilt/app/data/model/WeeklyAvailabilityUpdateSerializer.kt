/*
 * Converts WeeklyAvailabilityUpdate to and from a two-element structure: a list of WeeklyWindow
 * under windows and an optional timezone string. A single ListSerializer built from
 * WeeklyWindow.serializer() is shared by childSerializers, serialize and deserialize. deserialize
 * tracks which elements arrived in a bit mask and rejects input that lacks windows before it
 * constructs the object.
 */
package app.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Serializer for WeeklyAvailabilityUpdate: "windows" is required, "timezone" is optional.
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WeeklyAvailabilityUpdateSerializer : GeneratedSerializer<WeeklyAvailabilityUpdate> {
    /**
     * The element count 2 must match the addElement calls. Index 0 is windows and index 1 is
     * timezone in every method below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "za.co.bribeza.app.data.model.WeeklyAvailabilityUpdate", this, 2
    ).apply {
        addElement("windows", false)
        addElement("timezone", true)
    }

    /**
     * The list serializer is held in a field so that the child array and both directions use the
     * same instance for windows.
     */
    private val windowsSerializer = ListSerializer(WeeklyWindow.serializer())

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        windowsSerializer,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: WeeklyAvailabilityUpdate) {
        encoder.encodeStructure(descriptor) {
            // windows is always written, even when the list is empty. timezone is skipped when
            // null unless the format encodes defaults.
            encodeSerializableElement(descriptor, 0, windowsSerializer, value.windows)
            if (shouldEncodeElementDefault(descriptor, 1) || value.timezone != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.timezone)
            }
        }
    }

    override fun deserialize(decoder: Decoder): WeeklyAvailabilityUpdate {
        // _windows stays null only until index 0 is read. An empty array yields an empty list,
        // which sets the bit and passes the required check.
        var _windows: List<WeeklyWindow>? = null
        var _timezone: String? = null
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // The bit is set only after the list decodes, so a failure inside a
                        // WeeklyWindow propagates without marking windows as present.
                        _windows = decodeSerializableElement(descriptor, 0, windowsSerializer, _windows)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // An explicit null timezone is accepted, and it sets bit 0x2 just as a
                        // string would.
                        _timezone = decodeNullableSerializableElement(descriptor, 1, String.serializer(), _timezone)
                        seen = seen or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // "windows" is required.
        if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)

        // Bit 0x1 is set here, so _windows was assigned and the !! sees a list. For example, input
        // with only timezone gives seen 0x2; 0x2 and 0x1 is 0, so it would have thrown before this
        // line.
        return WeeklyAvailabilityUpdate(
            windows = _windows!!,
            timezone = _timezone,
        )
    }
}
