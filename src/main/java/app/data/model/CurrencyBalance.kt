/*
 * Serializable per-currency amounts, each optional and null when absent: held, available, in
 * payout, paid out.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyBalance(
    val currency: String,
    val held: Double? = null,
    val available: Double? = null,
    val inPayout: Double? = null,
    val paidOut: Double? = null,
)
