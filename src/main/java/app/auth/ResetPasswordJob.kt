package app.auth

import app.data.model.EmailBody

class ResetPasswordJob(private val store: AuthRepository, private val email: String) {
    /**
     * Whitespace around email is trimmed before it is sent.
     */
    suspend operator fun invoke() = store.api.forgotPassword(EmailBody(email.trim()))
}
