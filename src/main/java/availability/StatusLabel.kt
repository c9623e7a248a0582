/*
 * Holds small display helpers. Tabs write the clicked index into a MutableIntState that also
 * decides which tab shows as selected. A marker compares zone id strings with the chosen ZoneId,
 * and status codes are turned into display text.
 */
package availability

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.time.ZoneId

/** Shows "Selected" when [zone] is the currently selected zone. */
@Composable
internal fun ZoneSelectedMarker(zone: String, selectedZone: ZoneId) {
    // This is an exact string match on the zone's id, so the marker appears only for the same id
    // text.
    if (zone == selectedZone.id) {
        Text("Selected", color = MaterialTheme.colorScheme.primary)
    }
}

/** One tab per option; selecting a tab stores its index in [selectedIndex]. */
@Composable
internal fun OptionTabs(options: List<String>, selectedIndex: MutableIntState) {
    options.forEachIndexed { index, label ->
        val onClick = remember(index) { { selectedIndex.intValue = index } }
        Tab(
            selected = selectedIndex.intValue == index,
            onClick = onClick,
            text = { Text(label) },
        )
    }
}

@Composable
internal fun IconContent(icon: ImageVector, contentDescription: String) {
    Icon(icon, contentDescription)
}

/** Human-readable label for a booking or payout status. */
@Composable
internal fun StatusLabel(status: String, paymentMode: String?) {
    // Known codes map to fixed text, and both paid and paid_out read Paid out. The text for
    // confirmed depends on paymentMode: only pay_after gives the card-after-class text, and any
    // other mode, including null, reads as paid. An unknown code is shown with its first letter
    // uppercased, so refunded becomes Refunded.
    val label = when (status) {
        "active" -> "Active"
        "completed" -> "Completed"
        "failed" -> "Failed"
        "paused" -> "Paused"
        "confirmed" ->
            if (paymentMode == "pay_after") {
                "Booked \u00b7 card after class"
            } else {
                "Paid \u00b7 upcoming"
            }
        "available" -> "Available"
        "pending" -> "Pending"
        "reversed" -> "Reversed"
        "scheduled" -> "Awaiting payment"
        "held" -> "Awaiting class"
        "paid" -> "Paid out"
        "processing" -> "Processing"
        "cancelled" -> "Cancelled"
        "paid_out" -> "Paid out"
        else -> status.replaceFirstChar { it.uppercase() }
    }
    Text(
        label,
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        style = MaterialTheme.typography.labelMedium,
    )
}
