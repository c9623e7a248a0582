package app.session

/** Fetch the logged-in user's profile. */
class FetchProfileJob(private val owner: SessionRepository) {
    /**
     * The result is returned as is; nothing is stored here.
     */
    suspend operator fun invoke() = owner.apiService.fetchCurrentProfile()
}
