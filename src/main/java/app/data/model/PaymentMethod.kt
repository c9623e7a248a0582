/*
 * Serializable payment method record where only id and provider must appear in input, and missing
 * fields take the defaults below.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val id: Int,
    val provider: String,
    val brand: String? = null,
    val last4: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val isDefault: Boolean = false,
    val status: String = "active"
)
