package app.auth

import app.data.model.EmailBody

class SearchText(private val store: AuthRepository, private val text: String) {
    /**
     * Whitespace around text is trimmed before it is sent as the email.
     */
    suspend operator fun invoke() = store.api.forgotPassword(EmailBody(text.trim()))
}
