package app.auth2

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.ui.HapticFeedbackHelper

internal suspend fun SendResetLinkJob(
    authRepository: AuthRepository,
    email: MutableState<String>,
    loader: HapticFeedbackHelper,
    message: MutableState<String?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    val result = authRepository.fetchTeam(email.value)
    // Success shows the response message, or fixed fallback text when it is null. Failure puts the
    // exception message into error.
    result.fold(
        onSuccess = { response ->
            loader.performConfirmFeedback()
            message.value = response.message
                ?: "Check your email for a reset link."
        },
        onFailure = { e ->
            loader.performRejectFeedback()
            error.value = e.message
        }
    )
    // Runs after either branch, so loading clears once feedback is set.
    loading.value = false
}
