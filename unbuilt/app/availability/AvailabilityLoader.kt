/*
 * Fetches availability from the repository. On success it rebuilds the per-weekday slot lists, the
 * booked items, the block flag and the zone, then marks the data as loaded. On failure it only
 * stores the error message.
 */
package app.availability

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session.SessionRepository
import app.model.ScheduleItem
import java.time.ZoneId

// Loads the weekly availability and booked items into the given state holders.
internal suspend fun loadAvailability(repo: SessionRepository, error: MutableState<String?>, blocks: Map<Int, SnapshotStateList<DaySlot>>, bookedItems: SnapshotStateList<ScheduleItem>, blocked: MutableState<Boolean>, zone: MutableState<ZoneId>, loaded: MutableState<Boolean>) {
                                // Clearing first means a stale message from an earlier failure
                                // does not stay after a successful retry.
                                error.value = null
                                repo.loadAvailability().onSuccess { d ->
                                    for (list in blocks.values) list.clear()
                                    // While booking is blocked, every weekday list stays empty. A
                                    // weekly entry whose dow has no list in blocks is silently
                                    // dropped.
                                    if (!d.bookingBlocked) d.weekly.forEach {
                                        blocks[it.dow]?.add(DaySlot(it.from, it.to))
                                    }
                                    blocked.value = d.bookingBlocked
                                    zone.value = d.timezone.toZoneId()
                                    bookedItems.clear(); bookedItems.addAll(d.items)
                                    loaded.value = true
                                }.onFailure { error.value = it.message }
}
