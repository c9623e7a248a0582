/*
 * Invoking it only forwards to the repository API's session reset.
 */
package app.session

/** Reset the session. */
class ResetSessionJob(private val owner: SessionRepository) {
    suspend operator fun invoke() = owner.apiService.resetSession()
}
