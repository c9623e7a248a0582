/*
 * Asks the server to send the verification message again.
 */
package app.auth

class ResendVerificationJob(private val store: AuthRepository) {
    suspend operator fun invoke() = store.api.resendVerification()
}
