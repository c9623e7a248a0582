package app.data.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless every field except closesAt is present.
 */
@Serializable
data class JoinResponse(
    val url: String,
    val token: String,
    val room: String,
    val role: String,
    val displayName: String,
    val classInfo: JoinClass,
    val closesAt: String? = null,
)
