/*
 * Reads and writes a Wallet as seven optional elements: currency, totals, other-currency totals,
 * earnings, monthly payouts, payout method and a bank-details flag. Nested values go through
 * WalletTotalsSerializer, CurrencyTotalSerializer and the Earning and MonthlyPayout serializers.
 * The list serializers are built once and shared by childSerializers, deserialize and serialize.
 * Decoding fills absent elements with defaults. Encoding leaves out any element equal to its
 * default unless the encoder asks for defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WalletSerializer : GeneratedSerializer<Wallet> {

    /**
     * Every element is flagged optional, so an empty structure decodes to a Wallet made entirely
     * of defaults; indices 0 to 6 follow this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "za.co.bribeza.app.data.model.Wallet", generatedSerializer = this, elementsCount = 7
    ).apply {
        addElement("currency", true)
        addElement("totals", true)
        addElement("other_currencies", true)
        addElement("earnings", true)
        addElement("payouts", true)
        addElement("payout_method", true)
        addElement("has_bank_details", true)
    }

    /**
     * Kept in fields so the same list serializer instances describe, decode and encode each list;
     * every other-currency entry passes through CurrencyTotalSerializer's required-currency check.
     */
    private val otherCurrenciesSerializer = ListSerializer(CurrencyTotalSerializer)
    private val earningsSerializer = ListSerializer(Earning.serializer())
    private val payoutsSerializer = ListSerializer(MonthlyPayout.serializer())

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor; only currency and payout method accept null.
        return arrayOf(
            String.serializer().nullable,
            WalletTotalsSerializer,
            otherCurrenciesSerializer,
            earningsSerializer,
            payoutsSerializer,
            String.serializer().nullable,
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): Wallet {
        // Shadows the parameter with the composite decoder for all the element reads below.
        val decoder = decoder.beginStructure(descriptor)
        var currency: String? = null
        var totals: WalletTotals? = null
        var other: List<CurrencyTotal>? = null
        var earnings: List<Earning>? = null
        var payouts: List<MonthlyPayout>? = null
        var method: String? = null
        // Starts at false, which is the value an absent has_bank_details produces.
        var hasBank = false
        var loop = true
        var elementIndex: Int
        // One bit per element that was present in the input
        var seen = 0

        while (loop) {
            // DECODE_DONE ends the loop at the structure's end; indices outside 0 to 6 throw
            // UnknownFieldException.
            elementIndex = decoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                DECODE_DONE -> loop = false
                0 -> {
                    currency = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), currency)
                    seen = seen or 1
                }

                1 -> {
                    totals = decoder.decodeSerializableElement(descriptor, 1, WalletTotalsSerializer, totals)
                    seen = seen or 2
                }

                2 -> {
                    other = decoder.decodeSerializableElement(descriptor, 2, otherCurrenciesSerializer, other)
                    seen = seen or 4
                }

                3 -> {
                    earnings = decoder.decodeSerializableElement(descriptor, 3, earningsSerializer, earnings)
                    seen = seen or 8
                }

                4 -> {
                    payouts = decoder.decodeSerializableElement(descriptor, 4, payoutsSerializer, payouts)
                    seen = seen or 16
                }

                5 -> {
                    method = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), method)
                    seen = seen or 32
                }

                6 -> {
                    hasBank = decoder.decodeBooleanElement(descriptor, 6)
                    seen = seen or 64
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before the Wallet is built; no element is required, so no
        // missing-field check follows.
        decoder.endStructure(descriptor)
        // Absent elements take the defaults
        return Wallet(
            currency = currency,
            totals = totals ?: WalletTotals(),
            otherCurrencies = other ?: emptyList(),
            earnings = earnings ?: emptyList(),
            payouts = payouts ?: emptyList(),
            payoutMethod = method,
            hasBankDetails = hasBank,
        )
    }

    override fun serialize(encoder: Encoder, value: Wallet) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // currency is written when it is non-null, and written as null only when the encoder asks
        // for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.currency != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.currency)
        }
        // Omission rests on WalletTotals equality with a fresh WalletTotals(), so totals equal to
        // that instance are left out when defaults are off.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.totals != WalletTotals()) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, WalletTotalsSerializer, value.totals)
        }
        // emptyList<Any>() equals any empty list, so an empty otherCurrencies list is omitted
        // unless defaults are encoded; the same holds for earnings and payouts.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.otherCurrencies != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, otherCurrenciesSerializer, value.otherCurrencies)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.earnings != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, earningsSerializer, value.earnings)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.payouts != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, payoutsSerializer, value.payouts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.payoutMethod != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.payoutMethod)
        }
        // false matches the default and is skipped unless defaults are encoded; true is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.hasBankDetails) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, value.hasBankDetails)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // Wallet has no type parameters, so there are no serializers to return.
        return emptyArray()
    }
}
