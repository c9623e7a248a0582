package app.lessons

import app.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Reserves the selected slot. If slot, student or subject is unset, it returns before touching
 * state, so isBusy is never set.
 */
internal suspend fun BookViewModel.reserveSlotCoroutine(viewModel: BookViewModel, scope: CoroutineScope) {
    val current = uiState.value
    val slot = current.slot ?: return
    val studentId = current.studentId ?: return
    val subject = current.subject ?: return
    val online = current.online
    val payWithCard = current.defaultCard != null && current.payAfterWithCard
    // A weekly repeat is only requested when paying with a card, which needs a default card.
    val recurring = payWithCard && current.repeatWeekly
    val mode = if (online) "online" else "in_person"

    uiState.update { it.copy(isBusy = true, error = null, outstandingBlock = false, statusText = "Checking the time…") }
    val startedAt = System.currentTimeMillis()
    // The request runs alongside the status-text steps, so the messages advance while it is in
    // flight.
    val outcome = scope.async {
        repository.reserve(subject = subject, slot = slot, studentId = studentId, mode = mode, recurring = recurring, linkCard = payWithCard)
    }
    delay(450)
    uiState.update { it.copy(statusText = if (recurring) "Reserving your weekly slot…" else "Reserving your slot…") }
    val result = outcome.await()
    if (result.isSuccess && payWithCard) {
        uiState.update { it.copy(statusText = "Linking your card…") }
        delay(350)
    }
    // Keep the progress steps on screen for at least 1.1 seconds in total
    val elapsed = System.currentTimeMillis() - startedAt
    // For example, a reply at 600 ms with no card to link waits 500 ms more.
    if (elapsed < 1_100) delay(1_100 - elapsed)

    result.onSuccess { (booking, recurringResult) ->
        uiState.update { it.copy(isBusy = false, statusText = null, recurringResult = recurringResult, booking = booking) }
    }
    result.onFailure { error ->
        val api = error as? ApiException
        val code = api?.errorCode
        // Both codes count as a lost slot, so the selection is cleared and the free times are
        // reloaded.
        val taken = code == "SLOT_TAKEN" || code == "OUTSIDE_AVAILABILITY"
        uiState.update {
            it.copy(slot = if (taken) null else it.slot, isBusy = false,
                error = if (taken) "That time was just taken. Here are the times still free." else error.message,
                outstandingBlock = code == "OUTSTANDING_BALANCE", statusText = null)
        }
        if (taken) viewModel.refreshSlots()
    }
}
