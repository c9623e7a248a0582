/*
 * Provides a view model that exposes a load state and a search query as flows. It starts loading
 * as soon as it is built, and load runs a schedule-loading coroutine in the view model's scope.
 */
package app.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.UiState
import app.session.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TeacherSearchViewModel(val repo: SessionRepository) : ViewModel() {

    /**
     * Starts as Loading, so observers see that state until the first load writes a result.
     */
    val stateHolder = MutableStateFlow<UiState<Any>>(UiState.Loading)
    val state: StateFlow<UiState<Any>> = stateHolder.asStateFlow()
    val query = MutableStateFlow("")

    init {
        load()
    }

    /**
     * Each call starts a new coroutine, and earlier loads that are still running are not
     * cancelled.
     */
    fun load() {
        viewModelScope.launch {
            LoadScheduleCoroutine(this@TeacherSearchViewModel)()
        }
    }

}
