/*
 * Renders either a searchable option list or the action buttons for one booking, depending on
 * which public constructor built the instance. Both constructors pass their arguments to a private
 * one that stores them in loosely typed fields, and invoke casts them back according to kind. The
 * fields therefore mean different things per kind: zone holds a ZoneId for the list but the action
 * state for a booking. valueState is shared with the caller, which reads either the typed query or
 * the id of a booking to complete from it.
 */
package availability

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.time.TimeFormats
import app.data.model.Booking
import java.time.ZoneId

/**
 * Composable content selected by [kind]: 0 shows a text field above a list of options,
 * 1 shows the action buttons for a booking.
 */
class ZoneListOrClassButtons private constructor(
    val kind: Int,
    val payload: Any,
    val onSelect: (Any?) -> Unit,
    val valueState: MutableState<Any?>,
    val zone: Any,
) {
    /**
     * List form, kind 0: valueState must already hold a String before the first composition,
     * because invoke casts it without a null check.
     */
    constructor(
        feed: List<*>,
        onSelect: (Any?) -> Unit,
        zone: ZoneId,
        valueState: MutableState<Any?>,
    ) : this(0, feed, onSelect, valueState, zone)

    /**
     * Booking form, kind 1: actionState is stored in the zone slot, and valueState receives
     * booking ids rather than text.
     */
    constructor(
        booking: Booking,
        onSelect: (Any?) -> Unit,
        valueState: MutableState<Any?>,
        actionState: MutableState<ActionState>,
    ) : this(1, booking, onSelect, valueState, actionState)

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            Column {
                val query = valueState.value as String
                OutlinedTextField(
                    value = query,
                    onValueChange = { valueState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = TextFieldLabels.Placeholder,
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(8.dp))

                val feed = payload as List<*>
                val slotClickZone = zone as ZoneId
                // Capping the height at 360dp gives the lazy list a bound, so it can sit inside a
                // parent that would otherwise offer unbounded height.
                LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    slotItems(feed, onSelect, slotClickZone)
                }
            }
        } else {
            val booking = payload as Booking
            val status = booking.status
            val isConfirmed = status == "confirmed"
            val dateStr = booking.startsAt

            // The primary action needs three things: a confirmed status, a mode other than
            // in_person, and TimeFormats.hasStarted returning true for the start and end times. A
            // click passes the whole booking to onSelect.
            if (isConfirmed && booking.mode != "in_person" && TimeFormats.hasStarted(dateStr, booking.endsAt)) {
                Button(
                    onClick = { onSelect(booking) },
                    content = BookingActionLabels.Primary
                )
            }

            // This check is independent of the one above, so a confirmed booking can show both
            // buttons at once.
            if (status == "confirmed" && TimeFormats.isHappeningNow(dateStr)) {
                @Suppress("UNCHECKED_CAST")
                val actionState = zone as State<ActionState>
                // A click stores the booking id in valueState. A busy id that belongs to a
                // different booking leaves this button enabled.
                val busyBookingId = actionState.value.busyBookingId
                // Disabled while an action for this booking is in progress
                Button(
                    onClick = { valueState.value = booking.id },
                    enabled = busyBookingId == null || busyBookingId != booking.id
                ) {
                    CompleteButtonContent(booking, actionState)
                }
            }
        }
    }
}
