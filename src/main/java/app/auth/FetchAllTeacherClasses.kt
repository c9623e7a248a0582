package app.auth

/**
 * Always passes null as the only argument, so callers cannot supply a value.
 */
suspend fun fetchAllTeacherClasses(repository: AuthRepository): List<app.data.model.Booking> = repository.api.getTeacherClasses(null)
