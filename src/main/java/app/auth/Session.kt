/*
 * Bundles a user id, token, email and role into one value compared field by field.
 */
package app.auth

data class Session(val userId: Int, val token: String, val email: String, val role: String)
