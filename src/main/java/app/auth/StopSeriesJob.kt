package app.auth

import app.data.model.ChangeObserver

class StopSeriesJob(
    private val store: AuthRepository,
    private val seriesId: Int
) {
    /**
     * seriesId is the first argument, and the observer is always built with null.
     */
    suspend operator fun invoke() =
        store.api.cancelRecurringClass(seriesId, ChangeObserver(null))
}
