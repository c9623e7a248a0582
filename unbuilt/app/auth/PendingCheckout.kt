package app.auth

import app.data.model.CheckoutDescriptor

/**
 * Pairs a checkout descriptor with the purpose it was started for.
 */
data class PendingCheckout(val descriptor: CheckoutDescriptor, val purpose: CheckoutPurpose)
