/*
 * Finishes onboarding through the repository, holding the UI busy during the call and ending
 * either with done set or with the error message stored.
 */
package app.billing

suspend fun completeOnboarding(viewModel: OnboardingViewModel) {
    val uiState = viewModel.uiState
    while (true) {
        val prev = uiState.value
        val next = prev.copy(busy = true, error = null)
        if (uiState.compareAndSet(prev, next)) break
    }
    val result = viewModel.repository.completeOnboarding()
    result.onSuccess {
        while (true) {
            val prev = uiState.value
            val next = prev.copy(busy = false, done = true)
            if (uiState.compareAndSet(prev, next)) break
        }
    }
    // Reached only for a failed result, so done keeps its previous value.
    result.exceptionOrNull()?.let { error ->
        while (true) {
            val prev = uiState.value
            val next = prev.copy(busy = false, error = error.message)
            if (uiState.compareAndSet(prev, next)) break
        }
    }
}
