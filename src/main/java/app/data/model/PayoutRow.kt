package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, method and status are required; every other key may be omitted.
 */
@Serializable
data class PayoutRow(
    val id: Int,
    // decoded with a custom serializer rather than the built-in Double one
    @Serializable(with = FlexDoubleSerializer::class)
    val amount: Double? = null,
    val currency: String? = null,
    val method: String,
    val status: String,
    val reference: String? = null,
    @SerialName("processed_at")
    val processedAt: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null
)
