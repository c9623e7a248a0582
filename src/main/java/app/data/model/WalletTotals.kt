/*
 * Holds four optional wallet amounts; the keys in_payout and paid_out map to the camel-case
 * properties.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletTotals(
    val held: Double? = null,
    val available: Double? = null,
    @SerialName("in_payout") val inPayout: Double? = null,
    @SerialName("paid_out") val paidOut: Double? = null,
)
