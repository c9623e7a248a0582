package app.auth

/**
 * Returns the response directly; nothing here catches or retries a failed request.
 */
suspend fun fetchParentOnboarding(repository: AuthRepository): app.data.model.Onboarding = repository.api.getParentOnboarding()
