/*
 * Deletes a card, reports success or the error as a message, then reloads the payment screen
 * either way.
 */
package app.billing

import kotlinx.coroutines.flow.update

internal suspend fun PaymentViewModel.removeCard(cardId: Int) {
    repo.deletePaymentMethod(cardId)
        .onSuccess { uiState.update { it.copy(message = "Card removed") } }
        .onFailure { error -> uiState.update { it.copy(message = error.message) } }
    refresh()
}
