/*
 * Pairs a currency code with an optional total that is read through FlexDoubleSerializer.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyTotal(
    val currency: String,
    @Serializable(with = FlexDoubleSerializer::class) val total: Double? = null,
)
