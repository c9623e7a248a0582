/*
 * Runs the keep-alive loop only while the lifecycle is at least STARTED, restarting it on each
 * start, and returns at once if already destroyed.
 */
package app.coroutines

import app.session.SessionRepository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val repository: SessionRepository,
) {
    suspend fun run() {
        val keepAlive = KeepAliveCoroutine(repository)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            keepAlive.run()
        }
    }
}
