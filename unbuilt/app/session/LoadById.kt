/*
 * Loads one entry by its id through the repository's API service.
 */
package app.session

class LoadById(private val repository: SessionRepository, private val id: Int) {
    suspend fun invoke() = repository.apiService.loadById(id)
}
