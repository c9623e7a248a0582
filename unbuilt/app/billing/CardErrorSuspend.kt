package app.billing

import kotlinx.coroutines.flow.update

suspend fun PaymentViewModel.cardError(paymentId: Int) {
    // Success leaves the message untouched; only a failure sets one.
    repo.fetchByRank(paymentId)
        .onFailure { error ->
            uiState.update { it.copy(message = error.message) }
        }
    refresh()
}
