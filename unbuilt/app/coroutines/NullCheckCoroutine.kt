/*
 * Asks the repository to refresh its status only while the given state still holds null.
 */
package app.coroutines

import androidx.compose.runtime.MutableState

import app.session.SessionRepository

internal class NullCheckCoroutine(
    private val repository: SessionRepository,
    private val state: MutableState<*>,
) {
    suspend fun run() {
        if (state.value == null) repository.refreshStatus()
    }
}
