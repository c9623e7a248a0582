/*
 * Reads the record with this id through the repository's API service.
 */
package app.session

class ReadRecord(private val repository: SessionRepository, private val id: Int) {
    suspend fun invoke() = repository.apiService.readRecord(id)
}
