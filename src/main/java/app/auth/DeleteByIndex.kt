package app.auth

class DeleteByIndex(private val store: AuthRepository, private val index: Int) {
    /**
     * Passes index unchanged to the set-default-payment-method call.
     */
    suspend operator fun invoke() = store.api.setDefaultPaymentMethod(index)
}
