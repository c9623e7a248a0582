package app.session

/** Renew the session token. */
class RefreshTokenJob(private val owner: SessionRepository) {
    /**
     * No current token is passed in, and nothing here stores the result.
     */
    suspend operator fun invoke() = owner.apiService.refreshToken()
}
