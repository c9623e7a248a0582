package availability

import app.data.model.TimeOffBlock
import core.TeacherRepository
import snapshot.StateList

// Coroutine body. Deletes one time-off block for the teacher
// and removes it from the local list.
class RemoveItemAction(
    private val state: TeacherRepository,
    private val remove: TimeOffBlock,
    private val timeOff: StateList<TimeOffBlock>,
) {
    suspend fun run() {
        // The block leaves the local list only after the delete succeeds. On failure it stays
        // visible.
        state.deleteTimeOff(remove.id).onSuccess {
            timeOff.remove(remove)
        }
    }
}
