package app.classroom

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.data.model.JoinResponse
import app.ui.CardsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ClassroomViewModel(
    val repository: AuthRepository,
    val classroomId: Int,
) : ViewModel() {
    /**
     * Starts in the same state that joinClassroom sets before each request.
     */
    val stateFlow = MutableStateFlow<CardsState<JoinResponse>>(CardsState.Loading)
    val uiState = stateFlow.asStateFlow()
}
