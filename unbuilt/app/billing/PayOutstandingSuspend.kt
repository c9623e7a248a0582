package app.billing

import kotlinx.coroutines.flow.update

suspend fun PaymentViewModel.payOutstanding(paymentId: Int) {
    repo.retryOutstandingPayment(paymentId)
        .onSuccess {
            uiState.update {
                it.copy(
                    message = "Payment successful — thank you!",
                )
            }
        }
        .onFailure { error ->
            uiState.update { it.copy(message = error.message) }
        }
    // Unlike payOutstanding on CardsViewModel, this reloads even after a failed payment.
    refresh()
}
