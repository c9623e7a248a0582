package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository

class ResultLoadCoroutine(
  private val repository: AuthRepository,
  private val errorState: MutableState<String?>,
  private val resultState: MutableState<List<*>?>
) { suspend operator fun invoke() {
  // The old error is cleared first. On failure resultState keeps its previous list.
  errorState.value = null
  val result = repository.fetchSummary(null)
  result.onSuccess { resultState.value = it.items }
  result.onFailure { errorState.value = it.message }
} }
