/*
 * Loads one count for the given item once, when the view model is created, and exposes it as a
 * loading-then-result state.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionRepository
import app.state.LoadingState
import app.state.UiState
import app.state.toUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DetailViewModel(
    private val repo: SessionRepository,
    private val itemId: Int,
) : ViewModel() {
    private val uiState = MutableStateFlow<UiState<Int>>(LoadingState)
    val state = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The flow already starts as LoadingState, and StateFlow skips a value equal to its
            // current one, so this emits nothing new.
            uiState.value = LoadingState
            uiState.value = repo.fetchCount(itemId).toUiState()
        }
    }
}
