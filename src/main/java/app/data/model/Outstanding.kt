/*
 * Holds outstanding items with a single total and currency, plus per-currency totals, and every
 * field has a default.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Outstanding(
    val items: List<OutstandingItem> = emptyList(),
    val total: Double? = null,
    val currency: String? = null,
    val totals: List<CurrencyTotal> = emptyList(),
)
