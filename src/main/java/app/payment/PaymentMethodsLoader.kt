/*
 * Runs the supplied loader and writes the provider list into the methods state on success, or the
 * failure message into the error state.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.data.model.Provider

internal class PaymentMethodsLoader(
    private val loader: suspend () -> Result<List<Provider>>,
    private val methodsState: MutableState<List<Provider>?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun load() {
        loader()
            .onSuccess { methodsState.value = it }
            .onFailure { errorState.value = it.message }
    }
}
