package app.data.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional and decodes as null when absent.
 */
@Serializable
data class Earning(
    val netAmount: Double? = null,
    val status: String? = null,
    val currency: String? = null
)
