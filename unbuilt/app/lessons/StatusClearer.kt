package app.lessons

import kotlinx.coroutines.CoroutineScope
import material.MessageHost
import runtime.ValueState

// Shows the pending message of the UI state, then clears it from the view model's state.
class StatusClearer(
    val state: ValueState<PaymentUiState>,
    val messageHost: MessageHost,
    val viewModel: PaymentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when there is no pending message. Otherwise it clears the message only after
     * show returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val message = (state.value as PaymentUiState).message ?: return
        MessageHost.show(messageHost, message)
        val uiState = viewModel.state
        // Retries until compareAndSet wins, so other fields changed concurrently are kept.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, (value as PaymentUiState).copy(message = null))) break
        }
    }
}
