/*
 * Starts a checkout for one booking with one provider and reports the outcome through a callback
 * and two Compose state holders. It is a suspend function object, so it can be handed to anything
 * that runs a suspend block with a scope.
 */
package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.data.model.Provider
import kotlinx.coroutines.CoroutineScope

class ClassCheckoutCoroutine(
    private val repository: AuthRepository,
    private val booking: Booking,
    private val provider: Provider,
    private val onLoaded: (Int, CheckoutDescriptor) -> Unit,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = booking.id
        // The booking id is read once, so the callback receives the same id that was sent.
        val result = repository.startCheckout(id, provider.id)
        result.onSuccess { onLoaded(id, it.checkout) }
        // A failed result stores its message, which may be null.
        result.exceptionOrNull()?.let { error.value = it.message }
        // Loading is cleared after either a success or a failure result.
        loading.value = false
    }
}
