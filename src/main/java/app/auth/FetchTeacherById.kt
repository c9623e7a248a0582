/*
 * Reads one teacher's public profile, passing id unchanged into the path.
 */
package app.auth

import app.data.model.TeacherProfile

suspend fun fetchTeacherById(repository: AuthRepository, id: Int): TeacherProfile = repository.api.getTeacher(id)
