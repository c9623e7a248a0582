package app.auth

class GetById(private val store: AuthRepository, private val entryId: Int) {
    /**
     * Completes the class identified by entryId and returns the API response.
     */
    suspend operator fun invoke() = store.api.completeClass(entryId)
}
