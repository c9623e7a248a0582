/*
 * Loads everything through the repository's API service in one suspending call.
 */
package app.session

class LoadAll(private val repository: SessionRepository) {
    suspend fun invoke() = repository.apiService.loadAll()
}
