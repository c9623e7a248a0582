package app.auth

import app.data.model.CheckoutDescriptor

/**
 * Pairs a checkout descriptor with the purpose it was started for.
 */
data class PendingCheckout(val descriptor: CheckoutDescriptor, val purpose: CheckoutPurpose)

/** What a checkout is for: paying class [Paid.classId], or ([None]) saving a card. */
sealed interface CheckoutPurpose {
    data class Paid(val classId: Int) : CheckoutPurpose
    data object None : CheckoutPurpose
}
