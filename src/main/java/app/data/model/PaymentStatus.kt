/*
 * Serializable payment state, mapping snake_case keys such as class_status through @SerialName.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status is required; absent optional keys decode as null.
 */
@Serializable
data class PaymentStatus(
    val status: String,
    @SerialName("class_status") val classStatus: String? = null,
    @Serializable(with = FlexDoubleSerializer::class) val amount: Double? = null,
    val currency: String? = null,
    @SerialName("payment_method") val paymentMethod: String? = null,
)
