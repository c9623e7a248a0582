package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.ui.DataState
import app.ui.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BillingViewModel(repo: AuthRepository) : ViewModel() {
    val repository: AuthRepository = repo
    val _uiState = MutableStateFlow<DataState>(LoadingState)
    val uiState: StateFlow<DataState> = _uiState.asStateFlow()
    val query = MutableStateFlow("")

    /**
     * The first load starts as soon as the view model is built.
     */
    init {
        load()
    }

    fun load() {
        // Each call starts a new coroutine that is cancelled when the view model is cleared.
        viewModelScope.launch { repository.getSaved() }
    }
}
