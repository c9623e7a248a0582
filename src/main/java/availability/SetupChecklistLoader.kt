/*
 * Fetches availability, the own profile and payout details one after another through
 * AuthRepository, turns each result into a done flag, and publishes a three-item checklist of
 * label, done flag and optional click handler into checklistState. The state is written only once,
 * after all three loads have returned. A null from any getOrNull marks that step as not done.
 */
package availability

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope

class SetupChecklistLoader(
    val repository: AuthRepository,
    val onHoursClick: () -> Unit,
    val onBankClick: () -> Unit,
    val checklistState: MutableState<List<Triple<String, Boolean, (() -> Unit)?>>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val availability = repository.loadAvailability().getOrNull()
        val hoursSet = availability != null && !availability.usingDefault

        val profile = repository.loadOwnProfile().getOrNull()
        val priceSet = profile?.lessonPrice != null

        val payout = repository.loadPayoutDetails().getOrNull()
        // Payouts count as set up once bank details exist or payouts are already enabled
        val payoutsSet = if (payout != null) {
            if (payout.accountNumberMasked == null) {
                // With no masked account number, the step depends on stripePayoutsEnabled alone;
                // `== true` maps both false and null to not done.
                payout.stripePayoutsEnabled == true
            } else {
                true
            }
        } else {
            false
        }

        checklistState.value = listOf<Triple<String, Boolean, (() -> Unit)?>>(
            Triple("Set your teaching hours", hoursSet, onHoursClick),
            Triple("Add bank details for payouts", payoutsSet, onBankClick),
            Triple("Set your lesson price (on the website)", priceSet, null)
        )
    }
}
