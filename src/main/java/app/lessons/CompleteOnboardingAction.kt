/*
 * Finishes onboarding through the repository. It marks the state busy with the error cleared, then
 * either sets done or stores the failure message, clearing busy in both cases.
 */
package app.lessons

import kotlinx.coroutines.flow.update

internal class CompleteOnboardingAction(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() = viewModel._uiState.update { s -> s.copy(busy = true, error = null) }.let {
        viewModel.repo.completeOnboarding()
            .onSuccess {
                viewModel._uiState.update { s -> s.copy(busy = false, done = true) }
            }
            .onFailure { e ->
                viewModel._uiState.update { s -> s.copy(busy = false, error = e.message) }
            }
    }
}
