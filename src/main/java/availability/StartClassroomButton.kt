package availability

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.data.model.Booking
import app.time.TimeFormats

/**
 * A teacher class card's "Start classroom" (the first button of AvailabilityContent.2.kt kind 1,
 * label CheckoutResponseCompanion 8): for a confirmed class that isn't in person, from 15 minutes
 * before its start until 30 minutes after its end; [onStart] gets the class id.
 */
@Composable
fun StartClassroomButton(booking: Booking, onStart: (Int) -> Unit) {
    if (booking.status == "confirmed" && booking.deliveryMode != "in_person" && TimeFormats.isInProgress(booking.startTime, booking.endTime)) {
        Button(onClick = { onStart(booking.id) }) { Text("Start classroom") }
    }
}
