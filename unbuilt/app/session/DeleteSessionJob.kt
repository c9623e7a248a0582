package app.session

/** Delete the session with the given id. */
class DeleteSessionJob(
    private val owner: SessionRepository,
    private val sessionId: Int,
) {
    /**
     * Only a backend call by id is made; no local state changes here.
     */
    suspend operator fun invoke() = owner.apiService.deleteSession(sessionId)
}
