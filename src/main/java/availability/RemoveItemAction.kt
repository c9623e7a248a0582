package availability

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth.AuthRepository
import app.data.model.TimeOff

// Coroutine body. Deletes one time-off block for the teacher
// and removes it from the local list.
class RemoveItemAction(
    private val state: AuthRepository,
    private val remove: TimeOff,
    private val timeOff: SnapshotStateList<TimeOff>,
) {
    suspend fun run() {
        // The block leaves the local list only after the delete succeeds. On failure it stays
        // visible.
        state.deleteTimeOff(remove.id).onSuccess {
            timeOff.remove(remove)
        }
    }
}
