/*
 * Describes paying automatically after each class and, when showSaved is true, adds a line with
 * the saved card date. The class holds its two display values and draws through its invoke
 * operator, so callers call an instance like a composable function. savedDate is inserted as-is,
 * with no formatting.
 */
package app.lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both values are fixed at construction, so a change to either needs a new instance for the card
 * to show it.
 */
class PayAfterCard(
    val savedDate: String,
    val showSaved: Boolean,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(app.booking.ui.creditCardIcon, contentDescription = null)
                Text("Pay after each class", style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.height(8.dp))
            Text(
                "Save a card once and we charge it automatically when your child's lesson is done — like Uber. Card details are stored by our payment provider, never by Lernova.",
                style = MaterialTheme.typography.bodyMedium,
            )
            // When showSaved is false, savedDate is never read, so any string is acceptable then.
            if (showSaved) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "Saved: $savedDate",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
