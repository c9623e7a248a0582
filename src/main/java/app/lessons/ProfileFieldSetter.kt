/*
 * Updates one text field of the onboarding UI state: kind 0 sets phone, 1 first name, 2 last name,
 * and any other value sets address.
 */
package app.lessons

import kotlinx.coroutines.flow.update

class ProfileFieldSetter(
    val viewModel: OnboardingViewModel,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(s: String) {
        viewModel._uiState.update {
            when (kind) {
                0 -> it.copy(phone = s)
                1 -> it.copy(firstName = s)
                2 -> it.copy(lastName = s)
                else -> it.copy(address = s)
            }
        }
    }
}
