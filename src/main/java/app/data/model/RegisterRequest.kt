/*
 * Carries the registration form as JSON, with the name and phone fields mapped to snake_case keys
 * and timezone defaulting to null when not given.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    val role: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("phone_number") val phoneNumber: String,
    val timezone: String? = null,
)
