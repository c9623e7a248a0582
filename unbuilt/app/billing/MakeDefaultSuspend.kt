/*
 * Makes a card the default, shows any error, and reloads the payment screen either way.
 */
package app.billing

import kotlinx.coroutines.flow.update

suspend fun PaymentViewModel.makeDefault(cardId: Int) {
    repo.makeDefaultCard(cardId)
        .onFailure { error ->
            uiState.update { it.copy(message = error.message) }
        }
    refresh()
}
