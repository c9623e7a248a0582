/*
 * Holds teacher-search results as a flow that starts in Loading, and starts a load as soon as it
 * is built. The loading work is handed to QueryLoader, which gets the view model itself, so its
 * repository, _uiState and query are all public.
 */
package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.data.model.TeacherSummary
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TeacherSearchViewModel(repo: AuthRepository) : ViewModel() {
    val repository: AuthRepository = repo
    val _uiState = MutableStateFlow<UiState<List<TeacherSummary>>>(UiState.Loading)
    val uiState: StateFlow<UiState<List<TeacherSummary>>> = _uiState.asStateFlow()
    val query = MutableStateFlow("")

    init {
        load()
    }

    /**
     * Each call launches a new coroutine in viewModelScope and does not cancel earlier ones, so
     * loads can overlap.
     */
    fun load() {
        viewModelScope.launch { QueryLoader(this@TeacherSearchViewModel).load() }
    }
}
