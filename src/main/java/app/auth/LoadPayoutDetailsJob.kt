/*
 * Reads the teacher's payout details in a single GET call.
 */
package app.auth

class LoadPayoutDetailsJob(private val service: AuthRepository) {
    suspend operator fun invoke() = service.api.getPayoutDetails()
}
