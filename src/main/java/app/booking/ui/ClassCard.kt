package app.booking.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.data.model.Booking
import app.time.TimeFormats
import availability.StatusLabel
import java.time.ZoneId

/**
 * One class in a full-width card: subject and status, date, the other party, how and when it
 * takes place, then [actions]. Source form of the lowered ClassCard in BookingUiKt.kt, whose
 * content is the class card of app/notifications/SessionUiLambda.kt (case 3).
 */
@Composable
fun ClassCard(booking: Booking, counterpart: String, modifier: Modifier = Modifier, actions: (@Composable () -> Unit)? = null) {
    Card(modifier.fillMaxWidth().animateContentSize()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The subject takes the spare width, leaving the status its natural width at the end.
                Text(booking.subject, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                StatusLabel(booking.status, booking.billingMode)
            }
            Spacer(Modifier.height(4.dp))
            Text(formatDate(booking.startTime), style = MaterialTheme.typography.bodyMedium)
            Text(counterpart, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // Any delivery mode other than "in_person" counts as online and gets the camera icon.
            val online = booking.deliveryMode != "in_person"
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (online) {
                    Icon(videocamIcon, "Online", Modifier.size(16.dp))
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    (if (online) "Online" else "In person") + " \u00b7 " + formatTimeRange(booking.startTime, booking.endTime),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(8.dp))
            actions?.invoke()
        }
    }
}

// Day of the class in the device zone, e.g. "Tue 4 Mar 2025".
private fun formatDate(iso: String): String =
    TimeFormats.parseInstant(iso)?.atZone(ZoneId.systemDefault())?.format(TimeFormats.dateFormat) ?: "—"

// Start and end in the device zone, e.g. "10:00–11:00".
private fun formatTimeRange(startIso: String, endIso: String): String =
    listOf(startIso, endIso).joinToString("–") {
        TimeFormats.parseInstant(it)?.atZone(ZoneId.systemDefault())?.format(TimeFormats.timeFormat) ?: "—"
    }

// Material's "Outlined.Videocam", which the lowered card builds the same way.
private val videocamIcon: ImageVector by lazy {
    materialIcon("Outlined.Videocam") {
        materialPath {
            moveTo(15.0f, 8.0f)
            verticalLineToRelative(8.0f)
            horizontalLineTo(5.0f)
            verticalLineTo(8.0f)
            horizontalLineToRelative(10.0f)
            moveToRelative(1.0f, -2.0f)
            horizontalLineTo(4.0f)
            curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            verticalLineToRelative(10.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalLineToRelative(12.0f)
            curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            verticalLineToRelative(-3.5f)
            lineToRelative(4.0f, 4.0f)
            verticalLineToRelative(-11.0f)
            lineToRelative(-4.0f, 4.0f)
            verticalLineTo(7.0f)
            curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            close()
        }
    }
}
