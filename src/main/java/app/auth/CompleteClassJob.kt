package app.auth

class CompleteClassJob(private val store: AuthRepository, private val classId: Int) {
    /**
     * Completes the class identified by classId and returns the API response.
     */
    suspend operator fun invoke() = store.api.completeClass(classId)
}
