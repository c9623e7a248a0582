package app.coroutines

import app.session.SessionRepository

import kotlinx.coroutines.delay

internal class KeepAliveCoroutine(
    private val repository: SessionRepository,
) {
    // Pings the session right away and then once a minute until cancelled.
    suspend fun run() {
        while (true) {
            repository.ping()
            // delay is cancellable, so cancelling the job stops the loop here.
            delay(60_000L)
        }
    }
}
