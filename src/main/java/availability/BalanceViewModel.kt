package availability

import app.auth.AuthRepository
import app.ui.ZoneState
import app.ui.ZoneStateNone
import app.ui.toUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BalanceViewModel(
    private val repo: AuthRepository,
) : ViewModel() {

    private val _balance = MutableStateFlow<ZoneState>(ZoneStateNone)
    val balance: StateFlow<ZoneState> = _balance.asStateFlow()

    init {
        // The stats are fetched once per ViewModel. Until fetchStats returns, balance stays
        // ZoneStateNone.
        viewModelScope.launch {
            _balance.value = ZoneStateNone
            _balance.value = toUiState(repo.fetchStats())
        }
    }
}
