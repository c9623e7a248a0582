package app.auth

import app.data.model.WeeklyAvailabilityUpdate
import app.data.model.WeeklyWindow

class InsertBatch(
    private val store: AuthRepository,
    private val items: List<WeeklyWindow>,
    private val title: String
) {
    /**
     * Wraps items and title together into one weekly availability update.
     */
    suspend operator fun invoke() =
        store.api.updateTeacherAvailability(WeeklyAvailabilityUpdate(items, title))
}
