package app.billing

import app.session.SessionRepository
import model.SessionInfo

/**
 * Loads the details for [bundle], forcing a refresh.
 */
class FetchCoroutine(
    val repository: SessionRepository,
    val bundle: SessionInfo,
) {

    /**
     * true is passed as the second loadDetails argument; failures are returned unchanged.
     */
    suspend operator fun invoke(): Result<Any?> = repository.loadDetails(bundle.id, true)
}
