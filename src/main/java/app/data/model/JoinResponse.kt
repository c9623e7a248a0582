/*
 * Serializable join reply holding the connection url, token, room and role, with class details
 * under the "class" key.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinResponse(
    val url: String,
    val token: String,
    val room: String,
    val role: String,
    val displayName: String,
    @SerialName("class") val classInfo: JoinClass,
    val closesAt: String? = null,
)
