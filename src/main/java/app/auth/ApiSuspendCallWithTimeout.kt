package app.auth

import app.data.model.NotificationsPage

/**
 * The first argument is fixed at 30; value may be null and is forwarded unchanged.
 */
suspend fun apiSuspendCallWithTimeout(repository: AuthRepository, value: Int?): NotificationsPage = repository.api.getNotifications(30, value)
