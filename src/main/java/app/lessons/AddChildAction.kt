/*
 * Adds a child through the repository. It first marks the shared UI state busy and clears any
 * error. On success it appends the returned student and calls the completion callback; on failure
 * it stores the error message.
 */
package app.lessons

import app.data.model.NewStudent
import kotlinx.coroutines.flow.update

internal class AddChildAction(
    private val viewModel: OnboardingViewModel,
    private val request: NewStudent,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() = viewModel._uiState.update { s -> s.copy(busy = true, error = null) }.let {
        viewModel.repo.addChild(request)
            .onSuccess { student ->
                viewModel._uiState.update { s ->
                    s.copy(children = s.children + student, busy = false)
                }
                // Runs only after the state already holds the new child with busy cleared.
                onComplete()
            }
            .onFailure { e ->
                viewModel._uiState.update { s -> s.copy(busy = false, error = e.message) }
            }
    }
}
