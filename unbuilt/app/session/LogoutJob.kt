/*
 * Invoking it only forwards to the repository API's logout call, suspending until done.
 */
package app.session

/** Sign out. */
class LogoutJob(private val owner: SessionRepository) {
    suspend operator fun invoke() = owner.apiService.logout()
}
