/*
 * Reads the unread notification count in a single GET call.
 */
package app.auth

class UnreadCountJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getUnreadNotificationCount()
}
