/*
 * Submits the prepared PayloadRequest unchanged through the repository's API service.
 */
package app.session

import v3.PayloadRequest

class SubmitRequest(private val repository: SessionRepository, private val request: PayloadRequest) {
    suspend fun invoke() = repository.apiService.submit(request)
}
