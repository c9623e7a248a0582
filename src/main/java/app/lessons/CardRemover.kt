/*
 * Removes one saved card, sets a success or failure message, then reloads the card list.
 */
package app.lessons

import kotlinx.coroutines.flow.update

class CardRemover(private val viewModel: CardViewModel, private val cardId: Int) {

    suspend fun remove() {
        val result = viewModel.repo.removeCard(cardId)
        if (result.isSuccess) viewModel.state.update { it.copy(message = "Card removed") }
        result.exceptionOrNull()
            ?.let { viewModel.state.update { s -> s.copy(message = it.message) } }
        // Runs on success and failure alike.
        viewModel.refresh()
    }
}
