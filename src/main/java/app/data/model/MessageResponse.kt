/*
 * Serializable wrapper around a message that is null when the field is absent.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: String? = null
)
