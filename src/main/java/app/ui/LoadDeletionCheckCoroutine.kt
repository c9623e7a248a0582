package app.ui

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.DeletionCheck
import kotlinx.coroutines.CoroutineScope

class LoadDeletionCheckCoroutine(
    private val repository: AuthRepository,
    private val checkState: MutableState<DeletionCheck?>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.checkAccountDeletion()
        result.onSuccess { check ->
            checkState.value = check
        }
        // On failure only the error is set and the check stays null. That combination ends the
        // loading spinner.
        result.exceptionOrNull()?.also { exception ->
            errorState.value = exception.message
        }
    }
}
