/*
 * Runs a suspending action. On success it marks the tracker done and refreshes slotsFlow from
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
    slotsFlow: MutableState<List<Slot>?>,
    errorFlow: MutableState<String?>,
    loadingFlow: MutableState<Boolean?>,
) {
    val result = block()
    if (result.isSuccess) {
        tracker.markDone()
        // A failed refresh leaves the current list untouched.
        repo.fetchTokenInfo().onSuccess { info -> slotsFlow.value = info }
    }
    result.exceptionOrNull()?.let { err -> errorFlow.value = err.message }
    // Loading is reset to null whether the action succeeded or failed.
    loadingFlow.value = null
}
