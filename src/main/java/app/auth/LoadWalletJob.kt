/*
 * Reads the teacher's wallet in a single GET call, with no arguments.
 */
package app.auth

class LoadWalletJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getTeacherWallet()
}
