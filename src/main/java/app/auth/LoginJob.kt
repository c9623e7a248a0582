package app.auth

import app.data.model.LoginRequest
import java.time.ZoneId

/** Logs in with the trimmed identifier and the system time zone, then saves the session. */
class LoginJob(
    private val store: AuthRepository,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() = run {
        val request = LoginRequest(
            email = email.trim(),
            password = password,
            timezone = ZoneId.systemDefault().id
        )
        val response = store.api.login(request)
        // Saved only once login returns; if login throws, no session is stored and nothing is
        // returned.
        store.saveSession(response)
        response
    }
}
