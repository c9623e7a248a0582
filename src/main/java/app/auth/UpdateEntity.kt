package app.auth

import app.data.model.PayoutDetailsUpdate

class UpdateEntity(
    private val store: AuthRepository,
    private val options: PayoutDetailsUpdate
) {
    /**
     * Sends options as the payout details update with no local checks.
     */
    suspend operator fun invoke() = store.api.updatePayoutDetails(options)
}
