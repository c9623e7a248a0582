package availability

import core.TeacherRepository
import feedback.Haptics
import java.time.ZoneId
import state.MutableValue

// Coroutine body. Saves the weekly availability in the selected time zone,
// then shows a saved or error message.
class SaveAvailabilityAction(
    private val state: TeacherRepository,
    private val schedule: ArrayList<*>,
    private val zone: MutableValue<ZoneId>,
    private val haptics: Haptics,
    private val usingDefault: MutableValue<Boolean>,
    private val savedMessage: MutableValue<String?>,
    private val errorMessage: MutableValue<String?>,
    private val saving: MutableValue<Boolean>,
) {
    suspend fun run() {
        val zoneId = zone.value.id
        state.saveAvailability(schedule, zoneId)
            .onSuccess { stored ->
                usingDefault.value = stored.usingDefault
                // The zone the server stored wins. If it returns none, the current selection is
                // kept.
                zone.value = parseZoneId(stored.timezone ?: zone.value.id)
                haptics.success()
                savedMessage.value = "Saved. Parents now see these times."
            }
            .onFailure { error ->
                haptics.error()
                errorMessage.value = error.message
            }
        // This runs after either outcome, so the saving flag always clears once the call returns.
        saving.value = false
    }
}
