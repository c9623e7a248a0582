/*
 * Reads the parent profile in a single GET call, with no arguments.
 */
package app.auth

class LoadParentProfileJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getParentProfile()
}
