package app.lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.ui.CardsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardViewModel(
    val repo: AuthRepository,
) : ViewModel() {

    val state = MutableStateFlow(CardScreenState(CardsState.Loading, null, null, false))
    val uiState = state.asStateFlow()

    init {
        refresh()
    }

    /**
     * Returns the launched Job; repeated calls start parallel loads, so the last to finish sets
     * the state.
     */
    fun refresh() = viewModelScope.launch {
        CardStateLoader(this@CardViewModel).load()
    }
}
