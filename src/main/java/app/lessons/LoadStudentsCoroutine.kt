/*
 * Clears any old error, then fetches students through the repository. On success the list goes to
 * studentsState; on failure only errorState gets the message, and studentsState keeps its previous
 * value.
 */
package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository

class LoadStudentsCoroutine(
    val repository: AuthRepository,
    val errorState: MutableState<String?>,
    val studentsState: MutableState<List<*>?>
) {
    suspend operator fun invoke() {
        errorState.value = null
        repository.fetchStudents().onSuccess {
            studentsState.value = it
        }.onFailure {
            errorState.value = it.message
        }
    }
}
