/*
 * Reads the signed-in teacher's own weekly availability with no arguments.
 */
package app.auth

import app.data.model.TeacherAvailability

suspend fun fetchOwnAvailability(repository: AuthRepository): TeacherAvailability = repository.api.getTeacherAvailability()
