package app.data.model

import kotlinx.serialization.Serializable

/**
 * Only type is required; url, action and fields may each be null.
 */
@Serializable
data class CheckoutDescriptor(
    val type: String,
    val url: String? = null,
    val action: String? = null,
    val fields: Map<String, String>? = null
)
