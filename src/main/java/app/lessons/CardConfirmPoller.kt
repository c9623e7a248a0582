package app.lessons

import app.ui.ValueData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CardConfirmPoller(private val viewModel: CardViewModel) {

    suspend fun confirmNewCard() {
        // Card ids already known before polling starts (those on screen if this fetch fails); a card
        // is "new" when its id is not in here.
        val seenIds = (viewModel.repo.fetchSavedCards().getOrNull() ?: (viewModel.state.value.state as? ValueData)?.value ?: emptyList())
            .map { it.id }.toSet()
        viewModel.state.update { it.copy(waitingForCard = true) }

        val maxAttempts = 8
        // Up to 8 polls 2 s apart, about 16 s in all; a failed fetch counts as an empty list and
        // never matches.
        for (i in 0 until maxAttempts) {
            delay(2000L)

            val fresh = viewModel.repo.fetchSavedCards().getOrNull() ?: emptyList()
            if (fresh.any { it.id !in seenIds }) {
                viewModel.state.update { it.copy(state = ValueData(fresh), message = "Card saved", waitingForCard = false) }
                return
            }
        }

        // On timeout, clear the waiting flag and fall back to a normal reload.
        viewModel.state.update { it.copy(message = "We're still confirming your card. Pull to refresh in a moment.", waitingForCard = false) }
        viewModel.refresh()
    }
}
