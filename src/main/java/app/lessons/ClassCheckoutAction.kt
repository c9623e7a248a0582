package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.data.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClassCheckoutAction(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val repository: AuthRepository,
    val booking: Booking,
    val onPay: (Int, CheckoutDescriptor) -> Unit,
    val target: MutableState<Booking?>
) : (Provider) -> Unit {
    override fun invoke(provider: Provider) {
        // Loading and error are set before the launch, so the UI shows them at once. Each call
        // starts its own checkout coroutine.
        loading.value = true
        errorState.value = null
        scope.launch {
            // The checkout job is ClassCheckoutCoroutine; its success closes the picker (target) first.
            ClassCheckoutCoroutine(repository, booking, provider, { id, checkout -> target.value = null; onPay(id, checkout) }, errorState, loading)(this)
        }
    }
}
