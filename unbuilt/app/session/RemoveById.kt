/*
 * Removes the entry with this id through the repository's API service.
 */
package app.session

class RemoveById(private val repository: SessionRepository, private val id: Int) {
    suspend fun invoke() = repository.apiService.removeById(id)
}
