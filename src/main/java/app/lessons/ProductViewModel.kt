package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.model.TeacherProfile
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProductViewModel(
    val repo: AuthRepository,
    val productId: Int,
) : ViewModel() {

    val state = MutableStateFlow<UiState<TeacherProfile>>(UiState.Loading)
    val uiState = state.asStateFlow()

    /**
     * Loads only once on creation; there is no refresh, so a new productId needs a new instance.
     */
    init {
        viewModelScope.launch {
            ProductLoader(this@ProductViewModel).load()
        }
    }
}
