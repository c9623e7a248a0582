/*
 * Sends a null status, so the teacher's class request is unfiltered.
 */
package app.auth

import app.data.model.Booking

suspend fun fetchAllTeacherClasses(repository: AuthRepository): List<Booking> = repository.api.getTeacherClasses(null)
