/*
 * Serializable login payload: email and password are required, and timezone is optional and null
 * by default.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
  val email: String,
  val password: String,
  val timezone: String? = null,
)
