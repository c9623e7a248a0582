package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.model.TeacherProfile
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TeacherViewModel(
    val repo: AuthRepository,
    val teacherId: Int,
) : ViewModel() {

    val state = MutableStateFlow<UiState<TeacherProfile>>(UiState.Loading)
    val uiState = state.asStateFlow()

    /**
     * Loads only once on creation; there is no refresh, so a new teacherId needs a new instance.
     */
    init {
        viewModelScope.launch {
            TeacherLoader(this@TeacherViewModel).load()
        }
    }
}
