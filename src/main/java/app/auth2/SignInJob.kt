/*
 * Logs in with the current email and password values. A failure's message goes into error, and
 * loading is cleared afterwards; a success writes nothing here.
 */
package app.auth2

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository

internal suspend fun SignInJob(
    authRepository: AuthRepository,
    email: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    val result = authRepository.login(email.value, password.value)
    val ex = result.exceptionOrNull()
    if (ex != null) {
        error.value = ex.message
    }
    loading.value = false
}
