/*
 * Suspends while the repository refreshes its status.
 */
package app.coroutines

import app.session.SessionRepository

internal class RefreshStatusCoroutine(
    private val repository: SessionRepository,
) {
    suspend fun run() {
        repository.refreshStatus()
    }
}
