/*
 * Holds the repository, classroom id and join state; joinClassroom sets it to Loading, then to an
 * error or response.
 */
package app.classroom

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.data.model.JoinResponse
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ClassroomViewModel(
    val repository: AuthRepository,
    val classroomId: Int,
) : ViewModel() {
    val stateFlow = MutableStateFlow<UiState<JoinResponse>>(UiState.Loading)
    /**
     * Read-only view of stateFlow for observers.
     */
    val uiState = stateFlow.asStateFlow()
}
