/*
 * Sends a password-reset request and reports the outcome through Compose state.
 * sendResetLinkAction is the click handler: it sets loading, clears the previous error and
 * launches SendResetLinkJob. The job then writes either the message or the error and clears
 * loading.
 */
package app.auth2

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.ui.HapticFeedbackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SendResetLinkJob(
    authRepository: AuthRepository,
    email: MutableState<String>,
    haptics: HapticFeedbackHelper,
    message: MutableState<String?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    val result = authRepository.resetPassword(email.value)
    // On failure, error takes e.message. If that message is null, no error text appears.
    result.fold(
        onSuccess = { response ->
            haptics.performConfirmFeedback()
            message.value = response.message
                ?: "Check your email for a reset link."
        },
        onFailure = { e ->
            haptics.performRejectFeedback()
            error.value = e.message
        }
    )
    // This runs after either fold branch, once resetPassword has returned.
    loading.value = false
}

fun sendResetLinkAction(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: AuthRepository,
    email: MutableState<String>,
    haptics: HapticFeedbackHelper,
    linkSent: MutableState<String?>
): () -> Unit = {
    loading.value = true
    error.value = null
    scope.launch {
        // email is passed as state, so it is read when SendResetLinkJob runs, not when the action was
        // built.
        SendResetLinkJob(repository, email, haptics, linkSent, error, loading)
    }
}
