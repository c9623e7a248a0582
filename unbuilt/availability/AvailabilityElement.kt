/*
 * Renders one of twenty fixed pieces of Compose UI, chosen by the integer kind given at
 * construction, such as button labels, section titles, notices and a wallet list. The companion
 * object holds one shared instance per kind, so callers invoke a named element instead of passing
 * numbers. Each invocation is a single when over kind, and only kind 12 reads its argument, so
 * every other element can be invoked with any value, including null.
 */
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
class AvailabilityElement(val kind: Int) {

    @Composable
    operator fun invoke(p1: Any?) {
        // Kinds 0 through 18 each have their own branch; any other value, such as 19 or a negative
        // number, falls to the else branch and shows the Lessons title.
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
            3 -> {
                // The icon has no content description, which leaves the following text as the only
                // label for accessibility; the 8dp spacer sits between the icon and that label.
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
                // This emits two sibling composables, a divider and then the title, so the
                // caller's layout decides how they are arranged.
                HorizontalDivider()
                Text("Payouts", style = MaterialTheme.typography.titleMedium)
            }
            11 -> Text("No payouts yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            12 -> {
                // p1 must be a Wallet for this kind; passing null or any other type makes this
                // cast throw at composition time.
                val w = p1 as Wallet
                // This list scrolls on its own, so placing it inside another vertically scrolling
                // container that gives it unbounded height makes Compose throw.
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
            // The error color sets the missing bank details notice apart from ordinary body text
            // such as the hours notice in kind 0.
            18 -> Text(
                "Add your bank details under Payouts so we can pay you.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            else -> Text("Lessons", style = MaterialTheme.typography.titleMedium)
        }
    }

    /**
     * Each constant wraps a distinct kind from 0 to 19, so a new branch in the when needs a
     * matching constant with its own number. Several constants render the same label: Cancel for
     * kinds 1, 6, 7 and 13, and OK for kinds 5 and 16.
     */
    companion object {
        val HoursNoticeCard = AvailabilityElement(0)
        val CancelButton = AvailabilityElement(1)
        val ConfirmButton = AvailabilityElement(2)
        val AddTimeOffButton = AvailabilityElement(3)
        val AddAnotherTimeButton = AvailabilityElement(4)
        val OkButton = AvailabilityElement(5)
        val CancelActionButton = AvailabilityElement(6)
        val DismissButton = AvailabilityElement(7)
        val StartClassroomButton = AvailabilityElement(8)
        val NoEarningsText = AvailabilityElement(9)
        val PayoutsHeader = AvailabilityElement(10)
        val NoPayoutsText = AvailabilityElement(11)
        val WalletList = AvailabilityElement(12)
        val CancelDialogButton = AvailabilityElement(13)
        val CompleteButton = AvailabilityElement(14)
        val NotYetButton = AvailabilityElement(15)
        val OkActionButton = AvailabilityElement(16)
        val EarningsHeader = AvailabilityElement(17)
        val BankDetailsNote = AvailabilityElement(18)
        val LessonsHeader = AvailabilityElement(19)
    }
}
