/*
 * One earning record decoded from JSON; each field defaults to null when its key is absent.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Earning(
    @SerialName("net_amount") @Serializable(with = FlexDoubleSerializer::class) val netAmount: Double? = null,
    val status: String? = null,
    val currency: String? = null
)
