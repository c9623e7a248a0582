package app.auth

class RetryPaymentJob(private val store: AuthRepository, private val paymentId: Int) {
    /**
     * Retries the outstanding payment for paymentId and returns the API response as is.
     */
    suspend operator fun invoke() = store.api.retryOutstandingPayment(paymentId)
}
