/*
 * Sends a null status, so the request carries no status filter.
 */
package app.auth

import app.data.model.Booking

suspend fun fetchAllClasses(repository: AuthRepository): List<Booking> = repository.api.getClasses(null)
