package availability

import app.auth.AuthRepository
import app.ui.ZoneStateNone
import app.ui.toUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PayoutViewModel2(
    val repo: AuthRepository,
) : ViewModel() {

    /**
     * Starts with credits in ZoneStateNone, so the UI shows no summary until the first fetch ends.
     */
    val _ui = MutableStateFlow(PayoutUiState(ZoneStateNone, null, null, null))
    val ui: StateFlow<PayoutUiState> = _ui.asStateFlow()

    init {
        loadPayouts()
    }

    fun loadPayouts(): Job =
        viewModelScope.launch {
            // Resets credits first, so a reload never shows the old summary while the fetch runs.
            _ui.update { it.copy(credits = ZoneStateNone) }
            _ui.update { it.copy(credits = toUiState(repo.fetchSummary())) }
        }

    /**
     * Clears both the snackbar message and the attendance problem.
     */
    fun clearError() = _ui.update { it.copy(message = null, attendanceProblem = null) }
}
