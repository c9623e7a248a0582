package app.auth

class JoinClassJob(private val store: AuthRepository, private val classId: Int) {
    /**
     * Joins the class given by classId, which is passed unchanged.
     */
    suspend operator fun invoke() = store.api.joinClass(classId)
}
