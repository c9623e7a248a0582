package app.payment

import P.c0_2
import app.data.model.Provider

internal class PaymentMethodsLoader(
    private val loader: suspend () -> Result<List<Provider>>,
    private val methodsState: c0_2<List<Provider>?>,
    private val errorState: c0_2<String?>,
) {
    /**
     * Each call writes only one of the two states. The other keeps its previous value.
     */
    suspend fun load() {
        loader()
            .onSuccess { methodsState.value = it }
            .onFailure { errorState.value = it.message }
    }
}
