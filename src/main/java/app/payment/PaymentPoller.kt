/*
 * Confirms the payment for one class when a token is present, then polls the repository for that
 * class's payment status. It reports the outcome through the shared Compose states. Amount and
 * currency are copied from each successful status fetch. The status state ends as Paid, Failed or
 * StillProcessing, unless a confirmation failure returns first.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import kotlinx.coroutines.delay

internal class PaymentPoller(
    private val token: String?,
    private val repository: AuthRepository,
    private val errorMessageState: MutableState<String?>,
    private val statusState: MutableState<PaymentStatus>,
    private val classId: Int,
    private val amountState: MutableState<Double?>,
    private val currencyState: MutableState<String?>,
) {

    /**
     * Confirmation runs only when token is non-null. If it fails, polling never starts, and the
     * error message is stored with status Failed.
     */
    suspend fun poll() {
        if (token != null) {
            val confirmation = repository.confirmPayment(classId, token)
            val error = confirmation.exceptionOrNull()
            if (error != null) {
                errorMessageState.value = error.message
                statusState.value = PaymentStatus.Failed
                return
            }
        }

        // Polling gives up after 15 fetches spaced 2000 ms apart, about 30 seconds in all, before
        // StillProcessing is set.
        val maxAttempts = 15
        val interval = 2000L
        var attempt = 0
        while (attempt < maxAttempts) {
            val result = repository.fetchPaymentStatus(classId)
            // A failed fetch is ignored and still counts as one attempt. Any status string other
            // than the three checked below keeps polling.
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

        statusState.value = PaymentStatus.StillProcessing
    }
}
