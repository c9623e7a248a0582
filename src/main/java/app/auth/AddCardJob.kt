package app.auth

import app.data.model.AddCardRequest

/**
 * Sends the provider and return URL together as one add-card request.
 */
class AddCardJob(private val service: AuthRepository, val provider: String, val returnUrl: String) {
    suspend operator fun invoke() = service.api.addPaymentMethod(AddCardRequest(provider, returnUrl))
}
