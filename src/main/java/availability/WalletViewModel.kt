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

class WalletViewModel(
    private val repo: AuthRepository,
) : ViewModel() {

    private val _wallet = MutableStateFlow<UiState<Wallet>>(UiState.Loading)
    val wallet: StateFlow<UiState<Wallet>> = _wallet.asStateFlow()

    init {
        reload()
    }

    // The wallet (getTeacherWallet) is fetched once per ViewModel, and again on a retry. Until it
    // returns, wallet stays Loading.
    fun reload() {
        viewModelScope.launch {
            _wallet.value = UiState.Loading
            _wallet.value = repo.loadWallet().toUiState()
        }
    }
}
