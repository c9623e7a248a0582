package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.NotificationPreferences
import app.ui.HapticFeedbackHelper

/**
 * Saves the notification preferences: the coroutine that SavePreferencesAction launches (its twin is
 * app/coroutines/SaveSettingsCoroutine.kt). The number is sent trimmed while the third switch is on;
 * otherwise the stored one is kept. A success gives confirm feedback, then [onSuccess]; a failure
 * gives reject feedback and shows its message. Loading ends after either.
 */
class SavePreferencesCoroutine(
    private val repository: AuthRepository,
    private val stored: NotificationPreferences,
    private val email: MutableState<Boolean?>,
    private val push: MutableState<Boolean?>,
    private val whatsapp: MutableState<Boolean?>,
    private val number: MutableState<String>,
    private val feedback: HapticFeedbackHelper,
    private val onSuccess: () -> Unit,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun run() {
        val numberOn = whatsapp.value!!
        val request = NotificationPreferences(email.value!!, push.value!!, numberOn, if (numberOn) number.value.trim() else stored.whatsappNumber)
        repository.savePreferences(request)
            .onSuccess { feedback.performConfirmFeedback(); onSuccess() }
            .onFailure { feedback.performRejectFeedback(); error.value = it.message }
        loading.value = false
    }
}
