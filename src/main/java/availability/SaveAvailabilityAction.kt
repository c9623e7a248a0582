/*
 * Sends the weekly windows with the current zone id, then applies the stored default flag and zone
 * and reports the outcome through haptics and a message.
 */
package availability

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.WeeklyWindow
import app.ui.HapticFeedbackHelper
import java.time.ZoneId

// Coroutine body. Saves the weekly availability in the selected time zone,
// then shows a saved or error message.
class SaveAvailabilityAction(
    private val repository: AuthRepository,
    private val schedule: List<WeeklyWindow>,
    private val zone: MutableState<ZoneId>,
    private val haptics: HapticFeedbackHelper,
    private val usingDefault: MutableState<Boolean>,
    private val savedMessage: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) {
    suspend fun run() {
        repository.saveAvailability(schedule, zone.value.id)
            .onSuccess { stored ->
                usingDefault.value = stored.usingDefault
                // When the stored result carries no timezone, this falls back to the id that was
                // just sent.
                zone.value = parseZoneId(stored.timezone ?: zone.value.id)
                haptics.performConfirmFeedback()
                savedMessage.value = "Saved. Parents now see these times."
            }
            .onFailure { error ->
                haptics.performRejectFeedback()
                // savedMessage is left untouched on failure.
                errorMessage.value = error.message
            }
        // Runs after either branch, so the saving flag clears on success and failure alike.
        saving.value = false
    }
}
