/*
 * Holds a parent's profile mapped from snake_case keys; only id is required, and each other field
 * is null when its key is absent.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("za.co.bribeza.app.data.model.ParentProfile")
data class ParentProfile(
    val id: Int,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val address: String? = null,
)
