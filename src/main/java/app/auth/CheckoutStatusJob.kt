package app.auth

/**
 * Requests the checkout status for classId as a read-only call.
 */
class CheckoutStatusJob(private val service: AuthRepository, val classId: Int) {
    suspend operator fun invoke() = service.api.getCheckoutStatus(classId)
}
