/*
 * Wraps the name untrimmed in a RegisterRequest and sends it to register.
 */
package app.session

import v3.RegisterRequest

class Register(private val repository: SessionRepository, private val name: String) {
    suspend fun invoke() = repository.apiService.register(RegisterRequest(name))
}
