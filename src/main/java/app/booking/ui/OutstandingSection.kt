/*
 * Draws the warning card for unpaid lessons from one Outstanding value. After the early return, a
 * header row gives a combined total. A fixed explanation follows, then one row per item with its
 * subject, amount, start time and any last charge error. A tap on an item's button hands that item
 * back through onRetry, so the retry logic stays with the caller.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.Outstanding
import app.data.model.OutstandingItem
import app.time.TimeFormats

/**
 * The unpaid-lessons panel, drawn only while something is outstanding. Source form of the lowered
 * OutstandingSection in BookingUiKt.kt; its content is app/lessons/LessonComposables.kt kind 2.
 * Each item gets a "Pay" button only when [onRetry] is given.
 */
@Composable
fun OutstandingSection(outstanding: Outstanding?, onRetry: ((OutstandingItem) -> Unit)?) {
    // Past this return, items is non-empty, so firstOrNull() in the total's currency fallback
    // always finds an item. A null panel or an empty items list draws nothing, even when totals
    // are set.
    if (outstanding == null || outstanding.items.isEmpty()) return
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.Warning, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // Per-currency totals win, joined by " + "; otherwise the single total, in the
                // first item's currency when none is given.
                val total = outstanding.totals.ifEmpty { null }?.joinToString(" + ") { TimeFormats.formatCurrency(it.total, it.currency) }
                    ?: TimeFormats.formatCurrency(outstanding.total, outstanding.currency ?: outstanding.items.firstOrNull()?.currency)
                // With two per-currency totals the headline reads "Unpaid lessons: <first> +
                // <second>", each part formatted by TimeFormats.formatCurrency.
                Text("Unpaid lessons: $total", style = MaterialTheme.typography.titleMedium)
            }
            Text(
                "Your card couldn't be charged. Settle these to keep booking — your teacher is waiting to be paid.",
                style = MaterialTheme.typography.bodyMedium,
            )
            // Every item, the first included, gets an 8dp gap above its row, which also separates
            // the list from the explanation text.
            outstanding.items.forEach { item ->
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text column whatever width the optional button leaves,
                    // so a long subject wraps instead of pushing the button off the card.
                    Column(Modifier.weight(1f)) {
                        Text(
                            "${item.subject ?: "Lesson"} · ${TimeFormats.formatCurrency(item.amount, item.currency)}",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(TimeFormats.formatDateTime(item.startTime), style = MaterialTheme.typography.bodySmall)
                        // The charge error line is drawn only when the item carries one, so the
                        // row's height varies per item.
                        item.lastChargeError?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    if (onRetry != null) {
                        Button(onClick = { onRetry(item) }) { Text("Pay") }
                    }
                }
            }
        }
    }
}
