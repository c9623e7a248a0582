/*
 * Marks every notification as read and returns the raw JSON reply.
 */
package app.auth

suspend fun markAllNotificationsRead(repository: AuthRepository) = repository.api.markAllNotificationsRead()
