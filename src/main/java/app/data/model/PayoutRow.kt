package app.data.model

import kotlinx.serialization.Serializable

/**
 * id, method and status are required; every other key may be omitted.
 */
@Serializable
data class PayoutRow(
    val id: Int,
    val amount: Double? = null,
    val currency: String? = null,
    val method: String,
    val status: String,
    val reference: String? = null,
    val processedAt: String? = null,
    val createdAt: String? = null
)
