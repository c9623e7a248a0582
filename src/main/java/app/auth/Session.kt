package app.auth

/**
 * Data class equality compares all four fields, including the token.
 */
data class Session(val token: String, val userId: Int, val email: String, val role: String)
