package app.coroutines

import androidx.compose.runtime.MutableState

import app.model.ConnectionSettings
import app.session.SessionRepository

internal class LoadStateCoroutine(
    private val repository: SessionRepository,
    private val resultState: MutableState<ConnectionSettings?>,
    private val successState: MutableState<Boolean?>,
    private val loadingState: MutableState<Boolean?>,
    private val errorFlag: MutableState<Boolean?>,
    private val messageState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
) {
    suspend fun run() {
        val result = repository.loadSettings()
        // On failure only the error message is set; the other states keep their previous values.
        result.onSuccess { settings ->
            resultState.value = settings
            successState.value = settings.connecting
            loadingState.value = settings.connected
            errorFlag.value = settings.autoConnect
            // A null server URL is shown as an empty string.
            messageState.value = settings.serverUrl ?: ""
        }
        result.exceptionOrNull()?.let { errorMessageState.value = it.message }
    }
}
