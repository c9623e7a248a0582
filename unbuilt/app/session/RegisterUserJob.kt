package app.session

import java.time.ZoneId

import v3.ApiResult
import v3.RegistrationForm

/**
 * Register a new account, defaulting the form's timezone to the device's current
 * timezone, then save the session from the result.
 */
class RegisterUserJob(
    private val owner: SessionRepository,
    private val form: RegistrationForm
) {
    suspend operator fun invoke(): ApiResult {
        // Copied so a null form timezone becomes the device's zone id, while a set timezone is
        // kept.
        val registration = RegistrationForm(
            email = form.email,
            password = form.password,
            role = form.role,
            firstName = form.firstName,
            lastName = form.lastName,
            phoneNumber = form.phoneNumber,
            timezone = form.timezone ?: ZoneId.systemDefault().id
        )
        val result = owner.apiService.register(registration)
        // The session is saved before the result is returned.
        owner.saveSession(result)
        return result
    }
}
