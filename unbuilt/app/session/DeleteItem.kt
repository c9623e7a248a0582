/*
 * Asks the repository's API service to delete the item with this id.
 */
package app.session

class DeleteItem(private val repository: SessionRepository, private val id: Int) {
    suspend fun invoke() = repository.apiService.deleteItem(id)
}
