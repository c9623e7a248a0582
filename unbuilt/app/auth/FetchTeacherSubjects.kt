/*
 * Loads the teacher subjects list straight from the repository's api client.
 */
package app.auth

suspend fun fetchTeacherSubjects(repository: AuthRepository): List<TeacherSubjectItem> = repository.api.getTeacherSubjects()
