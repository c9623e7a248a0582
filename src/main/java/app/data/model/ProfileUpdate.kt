/*
 * Serializable profile edit payload; the address defaults to an empty string when omitted.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUpdate(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val address: String = ""
)
