package app.auth

import app.data.model.PayoutDetailsUpdate

class SavePayoutDetailsJob(
    private val store: AuthRepository,
    private val details: PayoutDetailsUpdate
) {
    /**
     * Sends details as the payout details update with no local checks.
     */
    suspend operator fun invoke() = store.api.updatePayoutDetails(details)
}
