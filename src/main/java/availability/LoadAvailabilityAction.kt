package availability

import app.data.model.TimeOffBlock
import core.TeacherRepository
import java.time.ZoneId
import snapshot.StateList
import state.MutableValue

// Coroutine body. Loads a teacher's weekly availability, groups windows by weekday,
// and fills `zone` / `timeOff`; on failure stores the error message.
class LoadAvailabilityAction(
    private val state: TeacherRepository,
    private val load: MutableValue<String?>,
    private val lists: Map<Int, StateList<TimeWindow>>,
    private val slots: StateList<TimeOffBlock>,
    private val usingDefault: MutableValue<Boolean>,
    private val zone: MutableValue<ZoneId>,
    private val loaded: MutableValue<Boolean>,
) {
    suspend fun run() {
        // The previous error is cleared so a retry starts with no stale message.
        load.value = null
        state.loadAvailability()
            .onSuccess { result ->
                lists.values.forEach { it.clear() }
                // A default schedule leaves every weekday list empty. Windows for a weekday with
                // no list are dropped.
                if (!result.usingDefault) result.windows.forEach { w ->
                    lists[w.weekday]?.add(TimeWindow(w.start, w.end))
                }
                usingDefault.value = result.usingDefault
                zone.value = parseZoneId(result.timezone)
                // Time-off is replaced rather than merged, so blocks deleted on the server
                // disappear here.
                slots.clear()
                slots.addAll(result.timeOff)
                loaded.value = true
            }
            .onFailure { error ->
                load.value = error.message
            }
    }
}
