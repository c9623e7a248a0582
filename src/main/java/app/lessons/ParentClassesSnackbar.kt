package app.lessons

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Shows the pending message of the UI state, then clears it from the view model's state.
class ParentClassesSnackbar(
    val state: State<ParentClassesUi>,
    val messageHost: SnackbarHostState,
    val viewModel: ParentClassesViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when there is no pending message. Otherwise it clears the message only after
     * show returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val message = state.value.message ?: return
        messageHost.showSnackbar(message)
        val uiState = viewModel.state
        // Retries until compareAndSet wins, so other fields changed concurrently are kept.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(message = null))) break
        }
    }
}
