package app.auth

/**
 * Returns the response object as received; exceptions from the call are not caught.
 */
suspend fun fetchOwnAvailability(repository: AuthRepository): app.data.model.TeacherAvailability = repository.api.getTeacherAvailability()
