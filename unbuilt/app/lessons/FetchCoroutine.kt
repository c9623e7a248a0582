/*
 * Calls the repository's sendBatch with the request's id and a fixed true flag, and returns its
 * Result as is.
 */
package app.lessons

import app.auth.AuthRepository
import app.data.model.TimeWindowRequest

class FetchCoroutine(
    val repository: AuthRepository,
    val request: TimeWindowRequest
) {
    suspend operator fun invoke(): Result<Any?> {
        return repository.sendBatch(request.id, true)
    }
}
