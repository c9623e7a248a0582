/*
 * Asks the repository to add a payment method for the given provider and hands the returned
 * checkout descriptor to the caller. Progress and errors are reported through three Compose states
 * that the caller supplies.
 */
package app.lessons

import app.auth.AuthRepository
import app.data.model.CheckoutDescriptor
import app.data.model.Provider
import androidx.compose.runtime.MutableState

internal class CardSetupAction(
    private val repository: AuthRepository,
    private val provider: Provider,
    private val onSuccess: (CheckoutDescriptor) -> Unit,
    private val loading: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke() = run {
        repository.addPaymentMethod(provider.id, "/parent/payment-methods")
            .onSuccess { response ->
                loading.value = false
                onSuccess(response.checkout)
            }
            .onFailure { e -> errorState.value = e.message }
        // Runs after either outcome, so busy clears on success and failure alike, while loading
        // clears only on success.
        busy.value = false
    }
}
