/*
 * Resets one session's state, and every call sends a FilterRequest built with null.
 */
package app.session

import v3.FilterRequest

class ResetState(private val repository: SessionRepository, private val sessionId: Int) {
    suspend fun invoke() = repository.apiService.resetState(sessionId, FilterRequest(null))
}
