package app.auth

import app.data.model.PasswordBody

class DeleteAccountJob(
    private val store: AuthRepository,
    private val password: String
) {
    /**
     * Deletes the account; password is wrapped as the password body, untrimmed.
     */
    suspend operator fun invoke() = store.api.deleteAccount(PasswordBody(password))
}
