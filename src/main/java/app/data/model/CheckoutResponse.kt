/*
 * Serializable payload pairing optional payment fields with a required checkout object that must
 * be present when decoding.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponse(
    val paymentId: Int? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val provider: String? = null,
    val checkout: CheckoutDetails
)
