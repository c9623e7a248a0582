/*
 * Retries one payment for the classes screen, showing thanks or the error.
 */
package app.lessons

import kotlinx.coroutines.flow.update

class ParentClassesPaymentRetry(private val viewModel: ParentClassesViewModel, private val paymentId: Int) {

    suspend fun retry() {
        val result = viewModel.repo.retryPayment(paymentId)
        if (result.isSuccess) {
            viewModel.state.update { it.copy(message = "Payment successful \u2014 thank you!") }
            // Only success reloads; after a failure the list stays as it is.
            viewModel.refresh()
        }

        result.exceptionOrNull()?.let { viewModel.state.update { s -> s.copy(message = it.message) } }
    }
}
