package app.auth

class SetDefaultCardJob(private val store: AuthRepository, private val cardId: Int) {
    /**
     * Passes cardId unchanged to the set-default-payment-method call.
     */
    suspend operator fun invoke() = store.api.setDefaultPaymentMethod(cardId)
}
