package app.data.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an empty JSON object still decodes.
 */
@Serializable
data class MessageResponse(
    val message: String? = null
)
