/*
 * Holds the cards screen state in a flow that refresh fills from the repository, and package
 * extension functions change it through the internal uiState and repo.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionRepository
import app.state.LoadingState
import app.state.toUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardsViewModel(internal val repo: SessionRepository) : ViewModel() {
    internal val uiState = MutableStateFlow(CardUiState(LoadingState, null, null, null))
    val state = uiState.asStateFlow()

    init { refresh() }

    fun refresh() = viewModelScope.launch {
        // Cards go back to loading before each fetch, so even a repeat refresh shows progress.
        uiState.update { it.copy(cards = LoadingState) }
        val cards = repo.fetchCards().toUiState()
        // A failed payment-method fetch becomes null, not an error state.
        val payment = repo.fetchPaymentMethod().getOrNull()
        uiState.update { it.copy(cards = cards, paymentMethod = payment) }
    }
}
