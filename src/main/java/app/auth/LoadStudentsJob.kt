/*
 * Lists the students in a single GET call, with no arguments.
 */
package app.auth

class LoadStudentsJob(private val store: AuthRepository) {
    suspend operator fun invoke() = store.api.getStudents()
}
