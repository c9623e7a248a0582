package app.lessons

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.ui.HapticFeedbackHelper

suspend fun reloadCardsAfter(
    request: suspend () -> Result<Any>,
    hapticFeedbackHelper: HapticFeedbackHelper,
    repo: AuthRepository,
    cards: MutableState<List<Any>?>,
    errorMessage: MutableState<String?>,
    pending: MutableState<Boolean?>,
) {
    // Cards reload only after the request succeeds, and a failed card fetch leaves the old
    // list in place.
    request()
        .onSuccess {
            hapticFeedbackHelper.performConfirmFeedback()
            repo.fetchPaymentMethods().onSuccess { cards.value = it }
        }.onFailure { errorMessage.value = it.message }
    // Cleared on both outcomes, only after the card fetch has finished.
    pending.value = null
}
