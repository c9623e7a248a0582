/*
 * Triggers a refresh on the repository's API service and returns its result.
 */
package app.session

class Refresh(private val repository: SessionRepository) {
    suspend fun invoke() = repository.apiService.refresh()
}
