package app.auth

/**
 * Always passes null to getClasses, so callers cannot supply an argument.
 */
suspend fun fetchAllClasses(repository: AuthRepository): List<app.data.model.Booking> = repository.api.getClasses(null)
