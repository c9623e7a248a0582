package availability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.EmptyState
import headers.ScreenHeader
import app.data.model.Wallet

/**
 * Composable content slots for cards, buttons and list items, selected by [kind].
 */
class CheckoutResponseCompanion(val kind: Int) {

    /**
     * Only kind 12 reads p1, which must then be a Wallet, or the cast throws. Every other kind
     * ignores it.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        // Each number must match a companion constant below. Any value outside 0–18 falls through
        // to the Lessons header.
        when (kind) {
            0 -> {
                Text(
                    "You haven't set your hours yet, so parents currently see 08:00–20:00 every day.",
                    modifier = Modifier.padding(12.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            1 -> Text("Cancel")
            2 -> Text("Do it")
            // The text beside the icon names the action, so the icon has no content description.
            3 -> {
                Icon(Icons.Outlined.Add, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Add time off")
            }
            4 -> {
                Text("Add another time")
            }
            5 -> Text("OK")
            6 -> Text("Cancel")
            7 -> Text("Cancel")
            8 -> {
                Text("Start classroom")
            }
            9 -> {
                EmptyState("No earnings yet")
            }
            10 -> {
                HorizontalDivider()
                Text("Payouts", style = MaterialTheme.typography.titleMedium)
            }
            11 -> Text("No payouts yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            12 -> {
                val w = p1 as Wallet
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    walletItems(w)
                }
            }
            13 -> Text("Cancel")
            14 -> {
                Text("Complete")
            }
            15 -> {
                Text("Not yet")
            }
            16 -> Text("OK")
            17 -> {
                ScreenHeader("Earnings")
            }
            18 -> Text(
                "Add your bank details under Payouts so we can pay you.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            else -> Text("Lessons", style = MaterialTheme.typography.titleMedium)
        }
    }

    /**
     * Each constant is built once and shared. Several kinds render the same text, such as Cancel
     * for 1, 6, 7 and 13 and OK for 5 and 16, yet they stay separate instances.
     */
    companion object {
        val HoursNoticeCard = CheckoutResponseCompanion(0)
        val CancelButton = CheckoutResponseCompanion(1)
        val ConfirmButton = CheckoutResponseCompanion(2)
        val AddTimeOffButton = CheckoutResponseCompanion(3)
        val AddAnotherTimeButton = CheckoutResponseCompanion(4)
        val OkButton = CheckoutResponseCompanion(5)
        val CancelActionButton = CheckoutResponseCompanion(6)
        val DismissButton = CheckoutResponseCompanion(7)
        val StartClassroomButton = CheckoutResponseCompanion(8)
        val NoEarningsText = CheckoutResponseCompanion(9)
        val PayoutsHeader = CheckoutResponseCompanion(10)
        val NoPayoutsText = CheckoutResponseCompanion(11)
        val ContentSlot = CheckoutResponseCompanion(12)
        val CancelDialogButton = CheckoutResponseCompanion(13)
        val CompleteButton = CheckoutResponseCompanion(14)
        val NotYetButton = CheckoutResponseCompanion(15)
        val OkActionButton = CheckoutResponseCompanion(16)
        val EarningsHeader = CheckoutResponseCompanion(17)
        val BankDetailsNote = CheckoutResponseCompanion(18)
        /**
         * Kind 19 has no branch of its own and is drawn by the else case.
         */
        val LessonsHeader = CheckoutResponseCompanion(19)
    }
}
