package app.auth

import app.data.model.LoginRequest
import java.time.ZoneId

/** Logs in with the trimmed identifier and the system time zone, then saves the session. */
class StoreTimeZoneEntry(
    private val store: AuthRepository,
    private val text: String,
    private val tag: String
) {
    suspend operator fun invoke() = run {
        val n = LoginRequest(
            email = text.trim(),
            password = tag,
            timezone = ZoneId.systemDefault().id
        )
        val response = store.api.login(n)
        // Saved only once login returns; if login throws, no session is stored and nothing is
        // returned.
        store.saveSession(response)
        response
    }
}
