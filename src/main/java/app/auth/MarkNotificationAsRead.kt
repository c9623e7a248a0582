/*
 * Marks one notification, given by id, as read and returns raw JSON.
 */
package app.auth

suspend fun markNotificationAsRead(repository: AuthRepository, id: Int) = repository.api.markNotificationRead(id)
