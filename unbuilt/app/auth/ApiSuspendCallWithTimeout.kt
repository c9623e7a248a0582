package app.auth

/**
 * The first argument is fixed at 30; value may be null and is forwarded unchanged.
 */
suspend fun apiSuspendCallWithTimeout(repository: AuthRepository, value: Int?): List<NotificationItem> = repository.api.getNotifications(30, value)
