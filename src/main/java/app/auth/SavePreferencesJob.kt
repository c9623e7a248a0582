package app.auth

import app.data.model.EntityRequest

class SavePreferencesJob(
    private val store: AuthRepository,
    private val request: EntityRequest
) {
    /**
     * Sends request unchanged as the new notification preferences.
     */
    suspend operator fun invoke() = store.api.updateNotificationPreferences(request)
}
