package app.data.model

import kotlinx.serialization.Serializable

/**
 * Only status is required; missing optional fields decode as null.
 */
@Serializable
data class PaymentStatus(
    val status: String,
    val classStatus: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val paymentMethod: String? = null,
)
