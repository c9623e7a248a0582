package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.ui.HapticFeedbackHelper

suspend fun loadSlots(
    onRequestResult: suspend () -> Result<Any>,
    hapticFeedbackHelper: HapticFeedbackHelper,
    repo: AuthRepository,
    devices: MutableState<List<Any>?>,
    errorMessage: MutableState<String?>,
    pending: MutableState<Boolean?>,
) {
    // Devices reload only after the request succeeds, and a failed device fetch leaves the old
    // list in place.
    onRequestResult()
        .onSuccess {
            hapticFeedbackHelper.performConfirmFeedback()
            repo.fetchPaymentMethods().onSuccess { devices.value = it }
        }.onFailure { errorMessage.value = it.message }
    // Cleared on both outcomes, only after the device fetch has finished.
    pending.value = null
}
