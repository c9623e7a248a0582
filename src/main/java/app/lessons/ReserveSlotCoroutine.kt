/*
 * Books the selected slot and shows progress text while it waits. The booking request starts in
 * scope.async, and the stage text then moves on after fixed delays until the result arrives. The
 * steps are padded to last at least 1.1 seconds. On success the state stores the booking and the
 * weekly flag. On failure the error code decides the state.
 */
package app.lessons

import app.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Reserves the selected slot. If slot, student or subject is unset, it returns before touching
 * state, so submitting is never set.
 */
internal suspend fun BookViewModel.reserveSlotCoroutine(viewModel: BookViewModel, scope: CoroutineScope) {
    val current = uiState.value
    val slot = current.slot ?: return
    val studentId = current.studentId ?: return
    val subject = current.subject ?: return
    // Paying by card needs both a default card and payAfterWithCard. Weekly repeats need card
    // payment, so repeatWeekly alone books a single slot.
    val payWithCard = current.defaultCard != null && current.payAfterWithCard
    val recurring = payWithCard && current.repeatWeekly
    val mode = if (current.online) "online" else "in_person"

    updateState { it.copy(submitting = true, error = null, outstandingBlock = false, stage = "Checking the time…") }
    val startedAt = System.currentTimeMillis()
    val outcome = scope.async {
        // The pair is swapped so the booking comes first, matching the destructuring in onSuccess.
        CreateBookingCoroutine(recurring, viewModel, studentId, subject, slot, mode, payWithCard)().map { (weekly, booking) -> booking to weekly }
    }
    delay(450)
    updateState { it.copy(stage = if (recurring) "Reserving your weekly slot…" else "Reserving your slot…") }
    val result = outcome.await()
    if (result.isSuccess && payWithCard) {
        updateState { it.copy(stage = "Linking your card…") }
        delay(350)
    }
    // Keep the progress steps on screen for at least 1.1 seconds in total
    val elapsed = System.currentTimeMillis() - startedAt
    // If 800 ms have passed, this waits 300 ms more. After 1100 ms or more, it does not wait.
    if (elapsed < 1_100) delay(1_100 - elapsed)

    result.onSuccess { (booking, recurringResult) ->
        updateState { it.copy(submitting = false, stage = null, bookedWeekly = recurringResult, booked = booking) }
    }
    result.onFailure { error ->
        val code = (error as? ApiException)?.errorCode
        // Both codes mean the slot is no longer free. The slot is cleared and the free slots are
        // fetched again.
        val taken = code == "SLOT_TAKEN" || code == "OUTSIDE_AVAILABILITY"
        updateState {
            it.copy(slot = if (taken) null else it.slot, submitting = false,
                error = if (taken) "That time was just taken. Here are the times still free." else error.message,
                outstandingBlock = code == "OUTSTANDING_BALANCE", stage = null)
        }
        if (taken) viewModel.refreshSlots()
    }
}
