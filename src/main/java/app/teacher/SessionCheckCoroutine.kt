/*
 * Makes sure the API client's repository is initialized, but only when a session is already
 * present.
 */
package app.teacher

import androidx.compose.runtime.MutableState
import app.auth.BribeZaApiClient as ApiClient
import app.auth.Session

internal class SessionCheckCoroutine(private val apiClient: ApiClient, private val sessionState: MutableState<Session?>) {
	suspend fun run() {
		if (sessionState.value != null) {
			apiClient.repository.ensureInitialized()
		}
	}
}
