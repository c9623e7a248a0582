/*
 * Serializable wrapper whose single field carries the User decoded from the "user" key.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val user: User
)
