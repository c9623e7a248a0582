/*
 * Lists the saved payment methods in a single GET call.
 */
package app.auth

class LoadCardsJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getPaymentMethods()
}
