/*
 * Marks parent onboarding complete and returns the raw JSON reply.
 */
package app.auth

class CompleteOnboardingJob(private val store: AuthRepository) {
    suspend operator fun invoke() = store.api.completeParentOnboarding()
}
