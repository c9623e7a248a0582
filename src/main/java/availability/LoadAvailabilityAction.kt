/*
 * Fetches the saved availability and copies it into caller-owned Compose state: per-weekday window
 * lists, time off, the default flag, the zone and the loaded flag; a failure only records the
 * error message.
 */
package availability

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth.AuthRepository
import app.data.model.TimeOff
import java.time.ZoneId

// Coroutine body. Loads a teacher's weekly availability, groups windows by weekday,
// and fills `zone` / `timeOffs`; on failure stores the error message.
class LoadAvailabilityAction(
    private val repository: AuthRepository,
    private val error: MutableState<String?>,
    private val dayWindows: Map<Int, SnapshotStateList<Window>>,
    private val timeOffs: SnapshotStateList<TimeOff>,
    private val usingDefault: MutableState<Boolean>,
    private val zone: MutableState<ZoneId>,
    private val loaded: MutableState<Boolean>,
) {
    suspend fun run() {
        error.value = null
        repository.loadAvailability()
            .onSuccess { result ->
                dayWindows.values.forEach { it.clear() }
                // Windows whose weekday has no list in dayWindows are dropped; under the default
                // schedule every day stays empty after the clear above.
                if (!result.usingDefault) result.windows.forEach { w ->
                    dayWindows[w.weekday]?.add(Window(w.start, w.end))
                }
                usingDefault.value = result.usingDefault
                zone.value = parseZoneId(result.timezone)
                timeOffs.clear()
                timeOffs.addAll(result.timeOff)
                // Set only on success, so a failed reload leaves loaded at its previous value.
                loaded.value = true
            }
            .onFailure { e ->
                error.value = e.message
            }
    }
}
