package app.coroutines

import androidx.compose.runtime.MutableState

import app.model.ConnectionSettings
import app.model.PayloadRequest
import app.retry.RetryPolicy
import app.session.SessionRepository

internal class SaveSettingsCoroutine(
    private val repository: SessionRepository,
    private val settings: ConnectionSettings,
    private val connectingState: MutableState<Boolean?>,
    private val connectedState: MutableState<Boolean?>,
    private val autoConnectState: MutableState<Boolean?>,
    private val serverUrlState: MutableState<String>,
    private val retryPolicy: RetryPolicy,
    private val onSaved: () -> Unit,
    private val errorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
) {
    suspend fun run() {
        // These states must be non-null before run; a null throws here, before anything is sent.
        val connecting = connectingState.value!!
        val connected = connectedState.value!!
        val autoConnect = autoConnectState.value!!
        // The edited address is only sent when it is switched on; otherwise the stored one is kept.
        val serverUrl = if (autoConnectState.value!!) {
            // Surrounding whitespace is trimmed before saving.
            serverUrlState.value.trim()
        } else {
            settings.serverUrl
        }
        val data = PayloadRequest(
            connecting = connecting,
            autoConnect = autoConnect,
            serverUrl = serverUrl,
            connected = connected
        )
        val result = repository.saveSettings(data)

        // The retry policy is updated before the saved callback runs.
        result.onSuccess {
            retryPolicy.onSuccess()
            onSaved()
        }

        // On failure the retry policy records it and the message is shown; onSaved is not
        // called.
        result.exceptionOrNull()?.let {
            retryPolicy.onFailure()
            errorState.value = it.message
        }

        // Cleared after either outcome so another save can start.
        savingState.value = false
    }
}
