/*
 * Requests a checkout for adding a payment method using the session code, passes its descriptor to
 * the caller on success, and records the error message on failure.
 */
package app.billing

import androidx.compose.runtime.MutableState
import app.session.SessionRepository
import app.model.CheckoutDescriptor
import app.model.ParentSession

suspend fun addPaymentMethod(
    repository: SessionRepository,
    session: ParentSession,
    onSuccess: (CheckoutDescriptor) -> Unit,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
) {
    val result = repository.addPaymentMethod(session.code, "/parent/payment-methods")
    result.onSuccess { checkout ->
        loadingState.value = false
        onSuccess(checkout.descriptor)
    }
    result.exceptionOrNull()?.let { error ->
        errorState.value = error.message
    }
    // Cleared whether the call succeeded or failed.
    busyState.value = false
}
