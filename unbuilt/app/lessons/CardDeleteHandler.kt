/*
 * Deletes one card, shows only a failure's message, then reloads the card list.
 */
package app.lessons

import kotlinx.coroutines.flow.update

class CardDeleteHandler(private val viewModel: CardViewModel, private val cardId: Int) {

    suspend fun delete() {
        val result = viewModel.repo.deleteCard(cardId)

        result.exceptionOrNull()?.let { viewModel.state.update { s -> s.copy(message = it.message) } }
        // Reloads on success too.
        viewModel.refresh()
    }
}
