/*
 * Encodes and decodes PayoutDetails as nine optional, nullable elements: seven strings of bank
 * data followed by two booleans. The descriptor built in init fixes each element's name and index.
 * childSerializers, the decode loop, the constructor call and serialize all follow that same
 * order. deserialize accepts any subset of keys in any order and leaves each missing one null, and
 * unlike the login serializer it has no missing-field check after the loop. serialize writes an
 * element only when it is non-null or the encoder is set to encode defaults.
 */
package app.data.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Nine optional elements in a fixed order. Index i maps to bit (1 shl i) in seenFields and to
 * argument i of the PayoutDetails constructor.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PayoutDetailsSerializer : kotlinx.serialization.internal.GeneratedSerializer<PayoutDetails> {
    /**
     * This is set once in init, so it is ready before deserialize or serialize reads it.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The element count of 9 must equal the number of addElement calls below, or the indices
        // will not line up.
        val serialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("za.co.bribeza.app.data.model.PayoutDetails", this, 9)
        // Every element is added with the optional flag set to true, so no key is ever required
        // when decoding.
        serialDescriptor.addElement("bankCountry", true)
        serialDescriptor.addElement("bankName", true)
        serialDescriptor.addElement("accountHolder", true)
        serialDescriptor.addElement("accountNumberMasked", true)
        serialDescriptor.addElement("branchCode", true)
        serialDescriptor.addElement("accountType", true)
        serialDescriptor.addElement("swift", true)
        serialDescriptor.addElement("stripeConnected", true)
        serialDescriptor.addElement("stripePayoutsEnabled", true)
        descriptor = serialDescriptor
    }

    /**
     * Positions 0 to 6 are nullable strings and positions 7 to 8 are nullable booleans, the same
     * types decoded at those indices below.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PayoutDetails {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        var bankCountry: String? = null
        var bankName: String? = null
        var accountHolder: String? = null
        var accountNumberMasked: String? = null
        var branchCode: String? = null
        var accountType: String? = null
        var swift: String? = null
        var stripeConnected: Boolean? = null
        var stripePayoutsEnabled: Boolean? = null
        // one bit per decoded element; the constructor uses it to apply defaults
        var seenFields = 0
        var loop = true
        while (loop) {
            // Indices arrive in input order, so a repeated key runs its branch again and the later
            // value replaces the earlier one in the local variable.
            val index = compositeDecoder.decodeElementIndex(descriptor0)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                // For example, input holding only bankName and stripeConnected hits indices 1 and
                // 7, which set bits 2 and 0x80 for 0x82, and the other seven locals stay null.
                0 -> {
                    bankCountry = compositeDecoder.decodeNullableSerializableElement(descriptor0, 0, StringSerializer, bankCountry)
                    seenFields = seenFields or 1
                }
                1 -> {
                    bankName = compositeDecoder.decodeNullableSerializableElement(descriptor0, 1, StringSerializer, bankName)
                    seenFields = seenFields or 2
                }
                2 -> {
                    accountHolder = compositeDecoder.decodeNullableSerializableElement(descriptor0, 2, StringSerializer, accountHolder)
                    seenFields = seenFields or 4
                }
                3 -> {
                    accountNumberMasked = compositeDecoder.decodeNullableSerializableElement(descriptor0, 3, StringSerializer, accountNumberMasked)
                    seenFields = seenFields or 8
                }
                4 -> {
                    branchCode = compositeDecoder.decodeNullableSerializableElement(descriptor0, 4, StringSerializer, branchCode)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    accountType = compositeDecoder.decodeNullableSerializableElement(descriptor0, 5, StringSerializer, accountType)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    swift = compositeDecoder.decodeNullableSerializableElement(descriptor0, 6, StringSerializer, swift)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    // A null here can mean an absent key or an explicit null, while false is a
                    // distinct decoded value.
                    stripeConnected = compositeDecoder.decodeNullableSerializableElement(descriptor0, 7, BooleanSerializer, stripeConnected)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    stripePayoutsEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor0, 8, BooleanSerializer, stripePayoutsEnabled)
                    seenFields = seenFields or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure opened by beginStructure. It runs only after DECODE_DONE and
        // before the result is built.
        compositeDecoder.endStructure(descriptor0)
        // Argument order must match the descriptor. A null argument can mean either a missing key
        // or an explicit null; both give the null default.
        return PayoutDetails(bankCountry, bankName, accountHolder, accountNumberMasked, branchCode, accountType, swift, stripeConnected, stripePayoutsEnabled)
    }

    /**
     * Writes elements in index order. A skipped element leaves no key at all, so decoding that
     * output gives null for it again.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PayoutDetails) {
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        // For example, if bankCountry is null and the encoder does not encode defaults, both
        // conditions are false and the key is omitted, while any non-null string is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 0) || value.bankCountry != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 0, StringSerializer, value.bankCountry)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || value.bankName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 1, StringSerializer, value.bankName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 2) || value.accountHolder != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 2, StringSerializer, value.accountHolder)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 3) || value.accountNumberMasked != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 3, StringSerializer, value.accountNumberMasked)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 4) || value.branchCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 4, StringSerializer, value.branchCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 5) || value.accountType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 5, StringSerializer, value.accountType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 6) || value.swift != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 6, StringSerializer, value.swift)
        }
        // The boolean elements follow the same rule: false is written because only null is
        // skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 7) || value.stripeConnected != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 7, BooleanSerializer, value.stripeConnected)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 8) || value.stripePayoutsEnabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor0, 8, BooleanSerializer, value.stripePayoutsEnabled)
        }
        // This pairs with the beginStructure call above and must remain its last step.
        compositeEncoder.endStructure(descriptor0)
    }

    /**
     * PayoutDetails has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
