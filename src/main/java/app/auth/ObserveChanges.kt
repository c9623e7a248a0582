package app.auth

import app.data.model.ChangeObserver

class ObserveChanges(
    private val store: AuthRepository,
    private val pageSize: Int
) {
    /**
     * pageSize is the first argument, and the observer is always built with null.
     */
    suspend operator fun invoke() =
        store.api.cancelRecurringClass(pageSize, ChangeObserver(null))
}
