package app.auth

import app.data.model.NotificationsPage

/**
 * The first argument is fixed at 30; before may be null and is forwarded unchanged.
 */
suspend fun fetchNotificationsPage(repository: AuthRepository, before: Int?): NotificationsPage = repository.api.getNotifications(30, before)
