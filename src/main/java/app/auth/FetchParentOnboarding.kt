/*
 * Reads the parent's onboarding state in a single GET call.
 */
package app.auth

import app.data.model.Onboarding

suspend fun fetchParentOnboarding(repository: AuthRepository): Onboarding = repository.api.getParentOnboarding()
