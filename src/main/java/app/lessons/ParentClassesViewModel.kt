/*
 * Holds the classes screen's state in one flow that the loader writes, and starts loading on
 * creation.
 */
package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ParentClassesViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    val state = MutableStateFlow(ParentClassesUi(UiState.Loading, null, null, null))
    val uiState = state.asStateFlow()

    init {
        refresh()
    }

    /**
     * Each call launches a new load in the view model's scope.
     */
    fun refresh() = viewModelScope.launch {
        ParentClassesLoader(this@ParentClassesViewModel).load()
    }
}
