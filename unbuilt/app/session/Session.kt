package app.session

/** A signed-in user's session. */
data class Session(val token: String, val userId: Int, val email: String, val role: String)
