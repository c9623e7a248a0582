/*
 * Describes a wallet response in which every field has a default, so a JSON object missing any of
 * these keys still decodes. The nested totals, balances, earnings and payouts use their own types.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Wallet(
    val currency: String? = null,
    val totals: WalletTotals = WalletTotals(),
    @SerialName("other_currencies") val otherCurrencies: List<CurrencyBalance> = emptyList(),
    val earnings: List<EarningRow> = emptyList(),
    val payouts: List<PayoutRow> = emptyList(),
    @SerialName("payout_method") val payoutMethod: String? = null,
    @SerialName("has_bank_details") val hasBankDetails: Boolean = false,
)
