package app.auth

import app.data.model.AddCardRequest

/**
 * Sends the token and email together as one add-card request.
 */
class CreateCheckoutJob(private val service: AuthRepository, val token: String, val email: String) {
    suspend operator fun invoke() = service.api.addPaymentMethod(AddCardRequest(token, email))
}
