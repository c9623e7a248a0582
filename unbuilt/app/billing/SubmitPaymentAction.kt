/*
 * Provides a click handler that takes a chosen payment plan. It marks the form as loading, clears
 * any earlier error and hands the request to a coroutine in the given scope, along with the
 * repository, booking, callback and state holders.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.session.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ItemWrapper
import model.PaymentPlan

/**
 * Payment submit click handler: marks loading, clears the error and
 * starts the submission in [scope].
 */
class SubmitPaymentAction(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val repository: SessionRepository,
    val booking: ItemWrapper,
    val onResult: (Any?, Any?) -> Any?,
    val result: MutableState<Any?>,
) : (PaymentPlan) -> Unit {
    /**
     * Both flags are set before launching, so the UI shows the busy state at once.
     */
    override fun invoke(plan: PaymentPlan) {
        loading.value = true
        error.value = null
        // The work runs asynchronously, so invoke returns before the payment finishes.
        scope.launch {
            SubmitPaymentCoroutine(repository, booking, plan, onResult, result, error, loading)()
        }
    }
}
