/*
 * Immutable onboarding screen state that actions replace through copy. Loading covers the account
 * fetch, while busy covers single submissions.
 */
package app.lessons

import app.data.model.PaymentMethod
import app.data.model.Student

data class OnboardingUi(
    val loading: Boolean,
    val step: Int,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val address: String,
    val children: List<Student>,
    val cards: List<PaymentMethod>,
    val busy: Boolean,
    val error: String?,
    val done: Boolean,
)
