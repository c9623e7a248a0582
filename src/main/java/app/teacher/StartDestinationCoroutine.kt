/*
 * Picks the start route from the onboarding status fetched through the auth repository; a failure
 * leaves the destination unchanged and records the exception message.
 */
package app.teacher

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository

internal class StartDestinationCoroutine(
	private val authRepository: AuthRepository,
	private val errorState: MutableState<String?>,
	private val destinationState: MutableState<String?>
) {
	suspend fun run() {
		// Clears any previous error before each fetch.
		this.errorState.value = null
		val result = authRepository.fetchOnboarding()
		result.onSuccess { onboarding ->
			this.destinationState.value = if (onboarding.completed) "classes" else "onboarding"
		}
		result.onFailure { exception ->
			this.errorState.value = exception.message
		}
	}
}
