package app.coroutines

import app.session.SessionRepository

internal class WaitCoroutine(
    private val repository: SessionRepository,
) {
    suspend fun run() {
        // The result of refreshStatus is not read.
        repository.refreshStatus()
    }
}
