package app.payment

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import kotlinx.coroutines.delay

internal class PaymentPoller(
    private val orderId: String?,
    private val paymentApi: AuthRepository,
    private val errorMessageState: MutableState<String?>,
    private val loadingState: MutableState<PaymentStatus>,
    private val initialOrderId: Int,
    private val initialAmount: MutableState<Double?>,
    private val initialCurrency: MutableState<String?>,
) {

    /**
     * These are the same state objects the caller passed in, so writes here update the caller's
     * state.
     */
    private val amountState = initialAmount
    private val currencyState = initialCurrency
    private val statusState = loadingState
    /**
     * Confirmation runs only when orderId is non-null. If it fails, polling never starts, and the
     * error message is stored with status Failed.
     */
    suspend fun poll() {
        if (orderId != null) {
            val confirmation = paymentApi.confirmPayment(initialOrderId, orderId)
            val error = confirmation.exceptionOrNull()
            if (error != null) {
                errorMessageState.value = error.message
                loadingState.value = PaymentStatus.Failed
                return
            }
        }

        // With 15 attempts and a 2000 ms pause after each, about 30 s of waiting passes before
        // StillProcessing is set.
        val maxAttempts = 15
        val interval = 2000L
        var attempt = 0
        while (attempt < maxAttempts) {
            val result = paymentApi.fetchPaymentStatus(initialOrderId)
            // A failed fetch changes nothing and counts as one attempt. Any status other than the
            // three below keeps polling.
            result.getOrNull()?.let { item ->
                amountState.value = item.amount
                currencyState.value = item.currency
                val itemStatus = item.status
                if (itemStatus == "completed") {
                    statusState.value = PaymentStatus.Paid
                    return
                }
                if (itemStatus == "failed" || itemStatus == "cancelled") {
                    statusState.value = PaymentStatus.Failed
                    return
                }
            }
            delay(interval)
            attempt++
        }

        loadingState.value = PaymentStatus.StillProcessing
    }
}
