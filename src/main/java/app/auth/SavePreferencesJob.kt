/*
 * Saves the notification preferences and returns the preferences that the server sends back.
 */
package app.auth

import app.data.model.NotificationPreferences

class SavePreferencesJob(
    private val store: AuthRepository,
    private val request: NotificationPreferences
) {
    suspend operator fun invoke() = store.api.updateNotificationPreferences(request)
}
