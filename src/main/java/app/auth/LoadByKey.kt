package app.auth

class LoadByKey(private val store: AuthRepository, private val key: String) {
    /**
     * Fetches checkout providers for key, which is passed to the API unchanged.
     */
    suspend operator fun invoke() = store.api.getCheckoutProviders(key)
}
