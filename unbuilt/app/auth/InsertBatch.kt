package app.auth

import app.data.model.WeeklyAvailabilityUpdate

class InsertBatch(
    private val store: AuthRepository,
    private val items: ArrayList<Any?>,
    private val title: String
) {
    /**
     * Wraps items and title together into one weekly availability update.
     */
    suspend operator fun invoke() =
        store.api.updateTeacherAvailability(WeeklyAvailabilityUpdate(items, title))
}
