/*
 * Holds the onboarding screen's state in one mutable state flow, which is exposed read-only, and
 * hands each user action to a separate action object that receives this view model and updates
 * that flow. Loading the account starts in viewModelScope as soon as the model is created. Until
 * that load finishes, the state has loading set and empty fields. Every step move goes through
 * selectStep, which also clears any error.
 */
package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.model.NewStudent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    /**
     * The action classes, such as SaveProfileCoroutine, read and update this flow directly.
     */
    val _uiState = MutableStateFlow(
        OnboardingUi(
            loading = true,
            step = 0,
            firstName = "",
            lastName = "",
            phone = "",
            address = "",
            children = emptyList(),
            cards = emptyList(),
            busy = false,
            error = null,
            done = false,
        )
    )
    val uiState: StateFlow<OnboardingUi> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { LoadAccountAction(this@OnboardingViewModel)() }
    }

    fun selectStep(index: Int) {
        _uiState.update { it.copy(step = index, error = null) }
    }

    // What the onboarding screen calls: field edits, the step actions and the card-return poll.
    fun setFirstName(value: String) = ProfileFieldSetter(this, 1)(value)
    fun setLastName(value: String) = ProfileFieldSetter(this, 2)(value)
    /**
     * Each setter passes a different number to ProfileFieldSetter: phone 0, first name 1, last
     * name 2, address 3.
     */
    fun setPhone(value: String) = ProfileFieldSetter(this, 0)(value)
    fun setAddress(value: String) = ProfileFieldSetter(this, 3)(value)
    fun saveProfile() { viewModelScope.launch(block = SaveProfileCoroutine(this)) }
    fun addChild(child: NewStudent, onAdded: () -> Unit) { viewModelScope.launch { AddChildAction(this@OnboardingViewModel, child, onAdded)() } }
    /**
     * Steps are clamped to 0..3: nextStep from step 3 stays at 3, and previousStep from step 0
     * stays at 0.
     */
    fun nextStep() = selectStep((uiState.value.step + 1).coerceAtMost(3))
    fun previousStep() = selectStep((uiState.value.step - 1).coerceAtLeast(0))
    fun finish() { viewModelScope.launch { CompleteOnboardingAction(this@OnboardingViewModel)() } }
    fun pollCards() { viewModelScope.launch { PollCardsAction(this@OnboardingViewModel)() } }
}
