/*
 * Requests the full list from the repository's API service, with no arguments.
 */
package app.session

class ListAll(private val repository: SessionRepository) {
    suspend fun invoke() = repository.apiService.listAll()
}
