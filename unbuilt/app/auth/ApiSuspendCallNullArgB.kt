package app.auth

/**
 * Always passes null to getClasses, so callers cannot supply an argument.
 */
suspend fun apiSuspendCallNullArgB(repository: AuthRepository): List<ClassItem> = repository.api.getClasses(null)
