package app.session

/** Pause or resume the session with the given id. */
class PauseToggleJob(
    private val owner: SessionRepository,
    private val sessionId: Int,
    private val paused: Boolean,
) {
    /**
     * The flag is sent as text: true sends "pause", false sends "resume".
     */
    suspend operator fun invoke() =
        owner.apiService.setSessionPaused(sessionId, if (paused) "pause" else "resume")
}
