package app.session

import v3.PaymentRequest

/** Confirm a payment with the backend. */
class ConfirmPaymentJob(private val owner: SessionRepository, private val request: PaymentRequest) {
    /**
     * Every invoke sends the same request again, so repeated invokes repeat it.
     */
    suspend operator fun invoke() = owner.apiService.confirmPayment(request)
}
