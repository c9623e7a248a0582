package app.lessons

import app.auth.AuthRepository
import app.data.model.Booking

/** Requests a password reset for the request's e-mail and passes on the repository's result. */
internal class ResetPasswordCall(
    private val source: AuthRepository,
    private val request: Booking
) : suspend () -> Result<Unit> {
    /**
     * The repository's Result is returned unchanged; nothing here wraps or retries it.
     */
    override suspend operator fun invoke(): Result<Unit> =
        source.resetPassword(request.email)
}
