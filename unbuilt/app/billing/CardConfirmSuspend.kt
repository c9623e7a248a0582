package app.billing

import app.state.CardList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Polls the card list every two seconds, up to eight times, until a card that was not in the
 * list before shows up. Then the new list is shown. Otherwise a hint is shown and the screen
 * is refreshed.
 */
suspend fun PaymentViewModel.confirmCard() {
    // A failed fetch gives an empty baseline, so any card seen later counts as new.
    val initial = repo.fetchPaymentMethods().getOrNull().orEmpty()
    val baselineIds = initial.map { it.id }.toSet()
    uiState.update { it.copy(saving = true) }
    // Eight polls two seconds apart give up after about 16 seconds. A failed poll counts as an
    // empty list.
    repeat(8) {
        delay(2_000L)
        val next = repo.fetchPaymentMethods().getOrNull().orEmpty()
        if (next.any { it.id !in baselineIds } || (baselineIds.isEmpty() && next.isNotEmpty())) {
            uiState.update {
                it.copy(
                    saving = false,
                    message = "Card saved",
                    cards = CardList(next),
                )
            }
            return
        }
    }
    uiState.update {
        it.copy(
            saving = false,
            message = "We're still confirming your card. Pull to refresh in a moment.",
        )
    }
    refresh()
}
