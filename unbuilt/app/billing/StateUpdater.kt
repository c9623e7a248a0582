/*
 * Runs a suspending action. On success it marks the tracker done and refreshes slotsState from
 * token info, then it records any error message.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.cards.Tracker
import app.model.Slot
import app.session.SessionRepository

suspend fun StateUpdater(
    block: suspend () -> Result<*>,
    tracker: Tracker,
    repo: SessionRepository,
    slotsState: MutableState<List<Slot>?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean?>,
) {
    val result = block()
    if (result.isSuccess) {
        tracker.markDone()
        // A failed refresh leaves the current list untouched.
        repo.fetchTokenInfo().onSuccess { info -> slotsState.value = info }
    }
    result.exceptionOrNull()?.let { err -> errorState.value = err.message }
    // Loading is reset to null whether the action succeeded or failed.
    loadingState.value = null
}
