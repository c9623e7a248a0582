package app.auth

/**
 * Passes id through without checks; failures propagate and no fallback profile is returned.
 */
suspend fun fetchTeacherById(repository: AuthRepository, id: Int): app.data.model.TeacherProfile = repository.api.getTeacher(id)
