package app.session

import v3.CheckoutDescriptor

/** A pending checkout and what it is for. */
data class PendingCheckout(
    val descriptor: CheckoutDescriptor,
    val purpose: CheckoutPurpose
)
