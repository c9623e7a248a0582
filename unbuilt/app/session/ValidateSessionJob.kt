/*
 * Invoking it sends the stored session request to the repository's API and returns that call's
 * result.
 */
package app.session

import v3.SessionRequest

/** Validate a session. */
class ValidateSessionJob(
    private val owner: SessionRepository,
    private val sessionRequest: SessionRequest
) {
    suspend operator fun invoke() = owner.apiService.validateSession(sessionRequest)
}
