package app.billing

import androidx.compose.runtime.MutableState
import app.session.SessionRepository

/**
 * Clears the error, loads the list and stores either the items or the
 * failure message.
 */
class LoadListCoroutine(
    val repository: SessionRepository,
    val error: MutableState<String?>,
    val items: MutableState<List<Any>>,
) {

    suspend operator fun invoke() {
        // The old error is cleared before loading, so a retry does not keep showing it.
        error.value = null
        // On failure the previous items stay; error gets the throwable's message, which may be
        // null.
        repository.loadList()
            .onSuccess { list -> items.value = list }
            .onFailure { t -> error.value = t.message }
    }
}
