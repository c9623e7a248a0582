package app.teacher

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.FailureResult
import app.data.model.Onboarding

internal class StartDestinationCoroutine(
	private val authRepository: AuthRepository,
	private val errorState: MutableState<String?>,
	private val destinationState: MutableState<String?>
) {
	suspend fun run() {
		// Cleared first so an earlier error is not shown alongside a new result.
		this.errorState.value = null
		val result = authRepository.fetchContacts()
		if (result !is FailureResult) {
			val dest = if ((result as Onboarding).completed) "classes" else "onboarding"
			this.destinationState.value = dest
		}
		// On failure the destination keeps its previous value, and only the exception message is
		// recorded.
		val exceptionOrNull = (result as? FailureResult)?.exception
		if (exceptionOrNull != null) {
			this.errorState.value = exceptionOrNull.message
		}
	}
}
