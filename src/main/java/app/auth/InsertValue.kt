package app.auth

import app.data.model.PasswordBody

class InsertValue(
    private val store: AuthRepository,
    private val value: String
) {
    /**
     * Deletes the account; value is wrapped as the password body, untrimmed.
     */
    suspend operator fun invoke() = store.api.deleteAccount(PasswordBody(value))
}
