/*
 * Retries one payment, shows thanks or the error, then reloads the card screen.
 */
package app.lessons

import kotlinx.coroutines.flow.update

class CardsPaymentRetry(private val viewModel: CardViewModel, private val paymentId: Int) {

    suspend fun retry() {
        val result = viewModel.repo.retryPayment(paymentId)
        if (result.isSuccess) viewModel.state.update { it.copy(message = "Payment successful \u2014 thank you!") }
        result.exceptionOrNull()
            ?.let { viewModel.state.update { s -> s.copy(message = it.message) } }
        // Reloads on either outcome; the loader's copy keeps the message.
        viewModel.refresh()
    }
}
