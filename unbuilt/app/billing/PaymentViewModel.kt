/*
 * Holds the payment screen state, where refresh loads the card list and current payment method,
 * and package extension functions change state through internal uiState and repo.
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

class PaymentViewModel(
    internal val repo: SessionRepository,
) : ViewModel() {

    /**
     * saving starts false, and confirmCard sets it while it polls for a new card.
     */
    internal val uiState = MutableStateFlow(PaymentUiState(LoadingState, null, null, false))
    val state = uiState.asStateFlow()

    init { refresh() }

    fun refresh() = viewModelScope.launch {
        // Unlike the cards screen, cards are not reset to loading first, so old cards stay visible
        // while reloading.
        val cards = repo.fetchPaymentMethods().toUiState()
        val payment = repo.fetchPaymentMethod().getOrNull()
        uiState.update { it.copy(cards = cards, paymentMethod = payment) }
    }

}
