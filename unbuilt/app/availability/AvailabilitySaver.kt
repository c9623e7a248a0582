package app.availability

import androidx.compose.runtime.MutableState
import app.session.SessionRepository
import app.model.ScheduleItem
import java.time.ZoneId

// Saves the given items in the selected zone and applies the server's answer.
internal suspend fun saveAvailability(repo: SessionRepository, items: ArrayList<ScheduleItem>, zone: MutableState<ZoneId>, cb: AvailabilityCallbacks, blocked: MutableState<Boolean>, status: MutableState<String>, error: MutableState<String?>, saving: MutableState<Boolean>) {
            repo.saveAvailability(items, zone.value.id)
                .onSuccess { r ->
                    // The server's answer is the new state; keep the current zone
                    // if it returned none.
                    blocked.value = r.bookingBlocked
                    // With no timezone in the reply, the current zone is kept.
                    zone.value = (r.timezone ?: zone.value.id).toZoneId()
                    cb.onSaved()
                    status.value = "Saved. Parents now see these times."
                }
                .onFailure {
                    cb.onError()
                    error.value = it.message
                }
            // Runs after either outcome, so the saving flag ends in both cases.
            saving.value = false
}
