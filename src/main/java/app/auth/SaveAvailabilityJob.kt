package app.auth

import app.data.model.WeeklyAvailabilityUpdate
import app.data.model.WeeklyWindow

class SaveAvailabilityJob(
    private val store: AuthRepository,
    private val windows: List<WeeklyWindow>,
    private val zoneId: String
) {
    /**
     * Wraps windows and zoneId together into one weekly availability update.
     */
    suspend operator fun invoke() =
        store.api.updateTeacherAvailability(WeeklyAvailabilityUpdate(windows, zoneId))
}
