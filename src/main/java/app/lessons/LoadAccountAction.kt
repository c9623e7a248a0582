/*
 * Loads the parent's profile, children and saved cards one after another, then writes them into
 * the shared UI state in one update.
 */
package app.lessons

import kotlinx.coroutines.flow.update

internal class LoadAccountAction(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() = viewModel._uiState.update { s -> s.copy(loading = true, error = null) }.let {
        // A failed fetch is swallowed here: the name, phone and address fields become empty,
        // failed lists become empty, and no error is ever recorded.
        val profile = viewModel.repo.fetchParentProfile().getOrNull()
        val children = viewModel.repo.fetchStudents().getOrNull().orEmpty()
        val cards = viewModel.repo.fetchPaymentMethods().getOrNull().orEmpty()
        viewModel._uiState.update { s ->
            s.copy(
                loading = false,
                firstName = profile?.firstName.orEmpty(),
                lastName = profile?.lastName.orEmpty(),
                phone = profile?.phoneNumber.orEmpty(),
                address = profile?.address.orEmpty(),
                children = children,
                cards = cards,
            )
        }
    }
}
