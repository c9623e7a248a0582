/*
 * Adapts a checkout-descriptor callback: invoke hands the descriptor, together with the stored
 * navController and repository, to startCheckout.
 */
package app.teacher

import app.auth.ApiClient
import app.auth.CheckoutMode
import app.data.model.CheckoutDescriptor
import app.navigation.NavController
import app.notifications2.startCheckout

internal class EventForwardingLambda(
	private val navController: NavController,
	private val repository: ApiClient,
	private val caseIndex: Int
) : (CheckoutDescriptor) -> Unit {
	/**
	 * Any exception thrown by startCheckout is not caught here and reaches whoever invoked this
	 * callback.
	 */
	override fun invoke(descriptor: CheckoutDescriptor) {
		// Both branches start checkout with CheckoutMode.Default, so caseIndex does not change the
		// behaviour.
		when (caseIndex) {
			0 -> startCheckout(navController, repository, descriptor, CheckoutMode.Default)
			else -> {
				startCheckout(navController, repository, descriptor, CheckoutMode.Default)
			}
		}
	}
}
