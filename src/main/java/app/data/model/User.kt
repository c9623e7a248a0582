/*
 * Serializable user where id, email and role are required, and email verification and timezone are
 * optional.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Int,
    val email: String,
    val role: String,
    val emailVerified: Boolean? = null,
    val timezone: String? = null,
)
