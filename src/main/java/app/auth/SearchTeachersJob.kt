package app.auth

/** Searches with a limit of 50; a blank search is sent as null. */
class SearchTeachersJob(private val store: AuthRepository, private val input: String?) {
    suspend operator fun invoke() = run {
        val search = if (input.isNullOrBlank()) null else input
        // Only the teachers list is returned, and other response fields are dropped.
        store.api.searchTeachers(search, 50).teachers
    }
}
