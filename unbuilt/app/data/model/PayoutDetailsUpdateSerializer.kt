/*
 * Reads and writes PayoutDetailsUpdate as seven elements: four bank fields declared required
 * (bankCountry, bankName, accountHolder, accountNumber) and three optional nullable ones
 * (branchCode, accountType, swift). The descriptor's element order is the index used by
 * childSerializers, the decode switch and the encode calls, so reordering one without the others
 * breaks the mapping. Decoding collects the values and a presence bitmask and hands both to the
 * constructor. Encoding always writes the four required strings and writes the optional ones only
 * when they are set or the format asks for defaults.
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

@OptIn(InternalSerializationApi::class)
object PayoutDetailsUpdateSerializer : GeneratedSerializer<PayoutDetailsUpdate> {
    override val descriptor: SerialDescriptor

    init {
        // With seven elements, the presence mask uses bits 1 through 64.
        val serialClassDesc = PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.PayoutDetailsUpdate", this, 7)
        serialClassDesc.addElement("bankCountry", false)
        serialClassDesc.addElement("bankName", false)
        serialClassDesc.addElement("accountHolder", false)
        serialClassDesc.addElement("accountNumber", false)
        serialClassDesc.addElement("branchCode", true)
        serialClassDesc.addElement("accountType", true)
        serialClassDesc.addElement("swift", true)
        descriptor = serialClassDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): PayoutDetailsUpdate {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var loop = true
        // One bit per field that was read from the input
        var seenField = 0
        // Each local starts null and keeps that value when its key is absent. For example, input
        // with only bankCountry and swift ends with seenField 1 + 64 = 65.
        var bankCountry: String? = null
        var bankName: String? = null
        var accountHolder: String? = null
        var accountNumber: String? = null
        var branchCode: String? = null
        var accountType: String? = null
        var swift: String? = null

        while (loop) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // Required fields are read with decodeStringElement, which returns a non-null
                    // String.
                    bankCountry = beginStructure.decodeStringElement(serialDesc, 0)
                    seenField = seenField or 1
                }
                1 -> {
                    bankName = beginStructure.decodeStringElement(serialDesc, 1)
                    seenField = seenField or 2
                }
                2 -> {
                    accountHolder = beginStructure.decodeStringElement(serialDesc, 2)
                    seenField = seenField or 4
                }
                3 -> {
                    accountNumber = beginStructure.decodeStringElement(serialDesc, 3)
                    seenField = seenField or 8
                }
                4 -> {
                    // Optional fields use the nullable decoder, so an explicit null in the input
                    // is accepted and stored as null.
                    branchCode = beginStructure.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), branchCode)
                    seenField = seenField or 16
                }
                5 -> {
                    accountType = beginStructure.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), accountType)
                    seenField = seenField or 32
                }
                6 -> {
                    swift = beginStructure.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), swift)
                    seenField = seenField or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }

        beginStructure.endStructure(serialDesc)
        // No missing-field check runs in this method. The mask is passed first, so the constructor
        // receives which of the seven keys were present, along with values that may still be null.
        return PayoutDetailsUpdate(
            seenField,
            bankCountry,
            bankName,
            accountHolder,
            accountNumber,
            branchCode,
            accountType,
            swift
        )
    }

    override fun serialize(encoder: Encoder, value: PayoutDetailsUpdate) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // The four required strings are written unconditionally, in index order 0 to 3.
        beginStructure.encodeStringElement(serialDesc, 0, value.bankCountry)
        beginStructure.encodeStringElement(serialDesc, 1, value.bankName)
        beginStructure.encodeStringElement(serialDesc, 2, value.accountHolder)
        beginStructure.encodeStringElement(serialDesc, 3, value.accountNumber)
        // An optional field is omitted when it is null and the format does not request defaults.
        // For example, a null branchCode with defaults off produces no branchCode key.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.branchCode != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.branchCode)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || value.accountType != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.accountType)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || value.swift != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.swift)
        }
        beginStructure.endStructure(serialDesc)
    }
}
