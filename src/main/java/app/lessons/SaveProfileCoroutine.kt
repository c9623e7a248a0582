/*
 * Runs as a coroutine block on the onboarding view model's scope. It marks the state busy while
 * the repository call is in flight and clears busy on both outcomes.
 */
package app.lessons

import app.data.model.ProfileUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Saves the trimmed profile fields; on success the flow moves on to step 1.
internal class SaveProfileCoroutine(
    val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._uiState
        // The fields come from a snapshot taken before busy is set, so edits made after this point
        // are not sent.
        val ui = state.value
        state.update { it.copy(busy = true, error = null) }
        val profile = ProfileUpdate(
                firstName = ui.firstName.trim(),
                lastName = ui.lastName.trim(),
                phoneNumber = ui.phone.trim(),
                address = ui.address.trim()
        )
        viewModel.repo.updateParentProfile(profile)
                .onSuccess {
                    state.update { it.copy(step = 1, busy = false) }
                }
                .onFailure { e ->
                    state.update { it.copy(busy = false, error = e.message) }
                }
    }
}
