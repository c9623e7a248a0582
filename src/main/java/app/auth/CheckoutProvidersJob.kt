package app.auth

class CheckoutProvidersJob(private val store: AuthRepository, private val currency: String) {
    /**
     * Fetches checkout providers for currency, which is passed to the API unchanged.
     */
    suspend operator fun invoke() = store.api.getCheckoutProviders(currency)
}
