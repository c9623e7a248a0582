/*
 * Serializable onboarding status with its steps and a student count that defaults to zero.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Onboarding(
    val completed: Boolean,
    val steps: OnboardingSteps = OnboardingSteps(),
    val studentCount: Int = 0,
)
