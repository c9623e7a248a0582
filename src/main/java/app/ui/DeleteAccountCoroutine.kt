/*
 * Deletes the account with the password read at the start, then publishes the outcome through
 * shared Compose states: a failure's message goes to errorState.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope

class DeleteAccountCoroutine(
    private val repository: AuthRepository,
    private val passwordState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val password = passwordState.value
        val result = repository.deleteAccount(password)
        result.exceptionOrNull()?.also { exception ->
            errorState.value = exception.message
        }
        // Cleared after both outcomes, so the spinner stops either way; success leaves errorState
        // unchanged.
        loadingState.value = false
    }
}
