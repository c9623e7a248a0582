package app.availability

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session.SessionRepository
import app.model.ScheduleItem

// Removes the item locally once the server request for it succeeds.
internal suspend fun removeItem(repo: SessionRepository, item: ScheduleItem, items: SnapshotStateList<ScheduleItem>) {
                                    // If the request fails, the item stays in the list. remove
                                    // drops the first equal item.
                                    repo.deleteTimeOff(item.id).onSuccess {
                                        items.remove(item)
                                    }
}
