package app.session

/** Close the session with the given id. */
class CloseSessionJob(private val owner: SessionRepository, private val id: Int) {
    /**
     * Sends only the id; DeleteSessionJob calls deleteSession with an id instead.
     */
    suspend operator fun invoke() = owner.apiService.closeSession(id)
}
