package app.session

import v3.Credentials

/** Sign in with the given credentials. */
class SubmitCredentialsJob(
    private val owner: SessionRepository,
    private val username: String,
    private val password: String
) {
    /**
     * Unlike RegisterUserJob, the result is returned without saving a session.
     */
    suspend operator fun invoke() = owner.apiService.login(Credentials(username, password))
}
