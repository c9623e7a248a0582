/*
 * Fetches the count for one session id through the repository's API service.
 */
package app.session

class GetCount(private val repository: SessionRepository, private val sessionId: Int) {
    suspend fun invoke() = repository.apiService.getCount(sessionId)
}
