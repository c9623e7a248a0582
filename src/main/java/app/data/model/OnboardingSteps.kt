package app.data.model

import kotlinx.serialization.Serializable

/** Which onboarding steps are done (the shape that OnboardingStepsSerializer describes). */
@Serializable
data class OnboardingSteps(
    val profile: Boolean = false,
    val children: Boolean = false,
    val paymentMethod: Boolean = false,
)
