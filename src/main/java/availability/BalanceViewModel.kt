package availability

import app.auth.AuthRepository
import app.data.model.Wallet
import app.ui.UiState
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

    private val _balance = MutableStateFlow<UiState<Wallet>>(UiState.Loading)
    val balance: StateFlow<UiState<Wallet>> = _balance.asStateFlow()

    init {
        reload()
    }

    // The wallet (getTeacherWallet) is fetched once per ViewModel, and again on a retry. Until it
    // returns, balance stays Loading.
    fun reload() {
        viewModelScope.launch {
            _balance.value = UiState.Loading
            _balance.value = repo.loadWallet().toUiState()
        }
    }
}
