/*
 * Forwards a cache-clearing call to the repository's API service and suspends until it finishes.
 */
package app.session

class ClearCache(private val repository: SessionRepository) {
    suspend fun invoke() = repository.apiService.clearCache()
}
