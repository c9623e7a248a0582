package app.auth

class RemoveById(private val store: AuthRepository, private val entryId: Int) {
    /**
     * Retries the outstanding payment for entryId and returns the API response as is.
     */
    suspend operator fun invoke() = store.api.retryOutstandingPayment(entryId)
}
