package availability

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth.AuthRepository
import app.data.model.TimeOff

// Coroutine body. Deletes one time-off block for the teacher
// and removes it from the local list.
class RemoveTimeOffAction(
    private val repository: AuthRepository,
    private val timeOff: TimeOff,
    private val timeOffs: SnapshotStateList<TimeOff>,
) {
    suspend fun run() {
        // The block leaves the local list only after the delete succeeds. On failure it stays
        // visible.
        repository.deleteTimeOff(timeOff.id).onSuccess {
            timeOffs.remove(timeOff)
        }
    }
}
