package app.auth

import app.data.model.ChangeObserver

class ChangeEmailJob(private val service: AuthRepository, val subscriptionId: Int, val email: String) {
    /**
     * Wraps the email in a ChangeObserver and sends it with cancelClass.
     */
    suspend operator fun invoke() = service.api.cancelClass(subscriptionId, ChangeObserver(email))
}
