/*
 * Asks the server, with a GET, whether the account can be deleted.
 */
package app.auth

class CheckAccountDeletionJob(private val store: AuthRepository) {
    suspend operator fun invoke() = store.api.checkDeleteAccount()
}
