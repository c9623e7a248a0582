/*
 * Retries an outstanding payment, then shows thanks and reloads on success, or shows only the
 * error on failure.
 */
package app.billing

import kotlinx.coroutines.flow.update

suspend fun CardsViewModel.payOutstanding(paymentId: Int) {
    repo.retryOutstandingPayment(paymentId)
        .onSuccess { uiState.update { it.copy(message = "Payment successful — thank you!") }; refresh() }
        .onFailure { error -> uiState.update { it.copy(message = error.message) } }
}
