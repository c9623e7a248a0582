/*
 * Stores the given ItemRequest unchanged through the repository's API service.
 */
package app.session

import v3.ItemRequest

class StoreRecord(private val repository: SessionRepository, private val item: ItemRequest) {
    suspend fun invoke() = repository.apiService.store(item)
}
