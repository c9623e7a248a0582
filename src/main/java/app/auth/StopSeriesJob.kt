package app.auth

import app.data.model.CancelRequest

class StopSeriesJob(
    private val store: AuthRepository,
    private val seriesId: Int
) {
    /**
     * seriesId is the first argument, and the cancel request always carries a null reason.
     */
    suspend operator fun invoke() =
        store.api.cancelRecurringClass(seriesId, CancelRequest(null))
}
