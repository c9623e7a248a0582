package app.coroutines

import androidx.compose.runtime.MutableState

import app.session.SessionRepository

internal class NullCheckCoroutine(
    private val repository: SessionRepository,
    private val stateFlow: MutableState<*>,
) {
    suspend fun run() {
        // Refreshes only while the state holds no value; any non-null value skips it.
        if (stateFlow.value == null) repository.refreshStatus()
    }
}
