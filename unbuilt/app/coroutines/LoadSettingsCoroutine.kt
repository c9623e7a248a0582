/*
 * Loads connection settings and copies each field into its own Compose state. On failure only the
 * error message is set, and the other states keep their previous values.
 */
package app.coroutines

import androidx.compose.runtime.MutableState

import app.model.ConnectionSettings
import app.session.SessionRepository

internal class LoadSettingsCoroutine(
    private val repository: SessionRepository,
    private val settingsState: MutableState<ConnectionSettings?>,
    private val connectingState: MutableState<Boolean?>,
    private val connectedState: MutableState<Boolean?>,
    private val autoConnectState: MutableState<Boolean?>,
    private val serverUrlState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
) {
    suspend fun run() {
        val result = repository.loadSettings()
        result.onSuccess { settings ->
            settingsState.value = settings
            connectingState.value = settings.connecting
            connectedState.value = settings.connected
            autoConnectState.value = settings.autoConnect
            // A null server URL becomes an empty string because the text state is non-nullable.
            serverUrlState.value = settings.serverUrl ?: ""
        }
        result.exceptionOrNull()?.let { errorMessageState.value = it.message }
    }
}
