/*
 * Immutable onboarding screen state; callers replace it wholesale through copy rather than
 * mutating fields.
 */
package app.billing

data class OnboardingUi(
    val loading: Boolean,
    val step: Int,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val address: String,
    val children: List<Any>,
    val cards: List<Any>,
    val busy: Boolean,
    val error: String?,
    val done: Boolean,
)
