package app.billing

import app.session.SessionRepository
import model.SessionInfo

/**
 * Loads the details for [session], forcing a refresh.
 */
class FetchCoroutine(
    val repository: SessionRepository,
    val session: SessionInfo,
) {

    /**
     * true is passed as the second loadDetails argument; failures are returned unchanged.
     */
    suspend operator fun invoke(): Result<Any?> = repository.loadDetails(session.id, true)
}
