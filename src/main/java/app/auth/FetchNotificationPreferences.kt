/*
 * Reads the stored notification preferences through a single GET call.
 */
package app.auth

import app.data.model.NotificationPreferences

suspend fun fetchNotificationPreferences(repository: AuthRepository): NotificationPreferences = repository.api.getNotificationPreferences()
