package availability

import app.auth.AuthRepository
import app.ui.UiState
import app.ui.toUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeacherClassesViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    /**
     * Starts with the class list loading, so the UI shows no list until the first fetch ends.
     */
    val _ui = MutableStateFlow(TeacherClassesUi(UiState.Loading, null, null, null))
    val ui: StateFlow<TeacherClassesUi> = _ui.asStateFlow()

    init {
        loadClasses()
    }

    fun loadClasses(): Job =
        viewModelScope.launch {
            // Resets the list first, so a reload never shows the old list while the fetch runs. A null
            // status asks for the teacher's classes of every status.
            _ui.update { it.copy(state = UiState.Loading) }
            _ui.update { it.copy(state = repo.fetchTeacherClasses(null).toUiState()) }
        }

    /**
     * Clears both the snackbar message and the attendance problem.
     */
    fun clearMessages() = _ui.update { it.copy(message = null, attendanceProblem = null) }
}
