/*
 * Loads saved cards and unpaid items into the card state.
 */
package app.lessons

import app.ui.toUiState
import kotlinx.coroutines.flow.update

class CardStateLoader(private val viewModel: CardViewModel) {

    suspend fun load() {
        val result = viewModel.repo.fetchSavedCards().toUiState()
        // A failed fetch gives null, not an error.
        val outstanding = viewModel.repo.fetchOutstanding().getOrNull()
        viewModel.state.update { it.copy(state = result, outstanding = outstanding) }
    }
}
