/*
 * Fetches data from the repository and reports the outcome through Compose states: the success
 * flag on success, the exception message on failure, and loading cleared either way.
 */
package app.coroutines

import androidx.compose.runtime.MutableState

import app.session.SessionRepository

internal class FetchStateCoroutine(
    private val repository: SessionRepository,
    private val successState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        val fetch = repository.fetchData()
        fetch.onSuccess { successState.value = true }
        fetch.exceptionOrNull()?.let { errorState.value = it.message }
        loadingState.value = false
    }
}
