package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LessonViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    /**
     * This is public so the coroutine classes can update it directly. The UI reads uiState.
     */
    val _uiState = MutableStateFlow(
        OnboardingUiState(
            loading = true,
            index = 0,
            firstName = "",
            lastName = "",
            phone = "",
            address = "",
            lessons = emptyList(),
            payments = emptyList(),
            saving = false,
            message = null,
            editing = false,
        )
    )
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    init {
        // The load starts at construction and is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch(block = InitialLoadCoroutine(this))
    }

    fun selectClass(index: Int) {
        // The index is not range-checked. Switching step clears any message.
        _uiState.update { it.copy(index = index, message = null) }
    }
}
