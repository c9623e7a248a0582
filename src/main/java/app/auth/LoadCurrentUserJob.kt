/*
 * Reads the signed-in user's account, calling the "me" endpoint.
 */
package app.auth

class LoadCurrentUserJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getCurrentUser()
}
