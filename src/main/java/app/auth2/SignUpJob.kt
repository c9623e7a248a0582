/*
 * Registers a user from the form state and writes only a failure's message back into error, then
 * clears loading.
 */
package app.auth2

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.RegisterRequest

internal suspend fun SignUpJob(
    authRepository: AuthRepository,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    phone: MutableState<String>,
    role: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    // First name, email, phone and role are trimmed, while last name and password are sent exactly
    // as typed. timezone is always null.
    val result = authRepository.register(
        RegisterRequest(
            firstName = firstName.value.trim(),
            lastName = lastName.value,
            email = email.value.trim(),
            password = password.value,
            phoneNumber = phone.value.trim(),
            role = role.value.trim(),
            timezone = null
        )
    )
    val ex = result.exceptionOrNull()
    if (ex != null) {
        error.value = ex.message
    }
    loading.value = false
}
