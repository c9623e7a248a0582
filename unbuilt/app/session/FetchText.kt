/*
 * Passes the text untrimmed to the API service's fetchText call.
 */
package app.session

class FetchText(private val repository: SessionRepository, private val text: String) {
    suspend fun invoke() = repository.apiService.fetchText(text)
}
