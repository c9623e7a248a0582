package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.model.OutstandingItem
import app.data.model.PaymentMethod
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    val state = MutableStateFlow(CardsUi(UiState.Loading, null, null, false))
    val uiState = state.asStateFlow()

    init {
        refresh()
    }

    /**
     * Returns the launched Job; repeated calls start parallel loads, so the last to finish sets
     * the state.
     */
    fun refresh() = viewModelScope.launch {
        CardStateLoader(this@CardViewModel).load()
    }

    // The card list's actions (PaymentMethodsViewModel in LessonComposables kinds 4 to 6). They run
    // in the view model's scope, so they finish even when the screen that started them goes.

    /** Back from a card set-up: waits for the new card (CardConfirmPoller). */
    fun confirmNewCard() = viewModelScope.launch { CardConfirmPoller(this@CardViewModel).confirmNewCard() }

    /** As CardDeleteHandler does for its call: only a failure shows a message; the list reloads either way. */
    fun makeDefault(card: PaymentMethod) = viewModelScope.launch {
        repo.makeDefaultCard(card.id).exceptionOrNull()?.let { e -> state.update { it.copy(message = e.message) } }
        refresh()
    }

    fun remove(card: PaymentMethod) = viewModelScope.launch { CardRemover(this@CardViewModel, card.id).remove() }

    /** Charges the default card again for an unpaid lesson (CardsPaymentRetry). */
    fun payOutstanding(item: OutstandingItem) = viewModelScope.launch { CardsPaymentRetry(this@CardViewModel, item.paymentId).retry() }
}
