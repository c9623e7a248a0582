package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.data.model.Provider
import kotlinx.coroutines.CoroutineScope

class LoadStateCoroutine(
    private val repository: AuthRepository,
    private val sessionId: Booking,
    private val eventCheckoutId: Provider,
    private val onLoaded: (Int, CheckoutDescriptor) -> Unit,
    private val error: MutableState<String?>,
    private val value: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = sessionId.id
        val result = repository.startCheckout(id, eventCheckoutId.id)
        // onLoaded receives the booking id, not the provider id.
        result.onSuccess { onLoaded(id, it.checkout) }
        result.exceptionOrNull()?.let { error.value = it.message }
        // Reset after success and after failure alike, so the flag does not stay set.
        value.value = false
    }
}
