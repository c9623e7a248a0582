package app.auth

/**
 * Requests the checkout status for itemId as a read-only call.
 */
class DeleteItemJob(private val service: AuthRepository, val itemId: Int) {
    suspend operator fun invoke() = service.api.getCheckoutStatus(itemId)
}
