/*
 * Serializable holder pairing a User with its token string.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val user: User,
    val token: String,
)
