package app.payment

import androidx.navigation.NavController
import app.auth.CheckoutPurpose
import app.auth.PendingCheckout
import app.data.model.CheckoutDescriptor

/** The checkout the parent is in (CheckoutState in availability/ScreenCallbacks.kt). */
class CheckoutState {
    var pending: PendingCheckout? = null
}

/** Opens the provider's page for [descriptor] on "checkout" (startCheckout of app/teacher/EventForwardingLambda.kt). */
fun startCheckout(nav: NavController, checkout: CheckoutState, descriptor: CheckoutDescriptor, purpose: CheckoutPurpose) {
    checkout.pending = PendingCheckout(descriptor, purpose)
    nav.navigate("checkout")
}

/**
 * Where the checkout page's return leads (source form of availability/ScreenCallbacks.kt kind 3).
 * A paid class goes to its result, with the token when PayPal sent one, or back to a fresh
 * "classes" when the payment was cancelled. A card set-up tells the screen below whether a card
 * came back ("card_returned") and leaves the page.
 */
fun onCheckoutReturn(result: CheckoutReturn, checkout: CheckoutState, nav: NavController) {
    val purpose = checkout.pending?.purpose
    // Cleared first, so a later return isn't matched to this checkout again.
    checkout.pending = null
    if (purpose is CheckoutPurpose.Paid) {
        if (result.isCancelled) {
            nav.navigate("classes") { popUpTo("classes") { inclusive = true } }
        } else {
            val token = result.params["token"]?.takeIf { result.params["provider"] == "paypal" }
            // For class 42 with no token this is "payment-result/42?token="; the page itself goes.
            nav.navigate("payment-result/${purpose.classId}?token=${token.orEmpty()}") { popUpTo("checkout") { inclusive = true } }
        }
    } else {
        // previousBackStackEntry skips graph entries, as the code's walk down the back stack does.
        nav.previousBackStackEntry?.savedStateHandle?.set("card_returned", !result.isCancelled)
        nav.popBackStack()
    }
}
