/*
 * Shows the current UI message as a snackbar, waiting until it is dismissed. It then clears both
 * message and attendanceProblem, so the same text is not shown again.
 */
package availability

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class MessageSnackbar(
    private val state: State<TeacherClassesUi>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: TeacherClassesViewModel,
) {
    suspend fun show(scope: CoroutineScope) {
        val message = state.value.message
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessages()
        }
    }
}
