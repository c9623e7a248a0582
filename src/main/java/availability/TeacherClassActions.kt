package availability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.data.model.Booking
import app.time.TimeFormats
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A teacher's class card buttons (source form of ZoneListOrClassButtons.kt kind 1): "Start
 * classroom" for a confirmed online class in its time window; "Mark complete" ("Completing…" while
 * it runs, LessonComposables.kt's else kind) once a confirmed class has started; "Cancel" until it
 * starts.
 */
@Composable
fun TeacherClassActions(booking: Booking, ui: State<TeacherClassesUi>, onStart: (Booking) -> Unit, onComplete: (Booking) -> Unit, onCancel: (Booking) -> Unit) {
    val confirmed = booking.status == "confirmed"
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (confirmed && booking.deliveryMode != "in_person" && TimeFormats.isInProgress(booking.startTime, booking.endTime)) {
            Button(onClick = { onStart(booking) }) { Text("Start classroom") }
        }
        if (confirmed && TimeFormats.hasStarted(booking.startTime)) {
            val busy = ui.value.completing == booking.id
            // Disabled while this class is being completed.
            Button(onClick = { onComplete(booking) }, enabled = !busy) { Text(if (busy) "Completing…" else "Mark complete") }
        }
        if (booking.status in listOf("scheduled", "confirmed") && !TimeFormats.hasStarted(booking.startTime)) {
            OutlinedButton(onClick = { onCancel(booking) }) { Text("Cancel") }
        }
    }
}

/**
 * "Mark class as complete?": "Complete" closes the dialog and runs CompleteClassHandler in the
 * view model (app/notifications/DeferredActionFunction.kt's else kind); "Not yet" closes it.
 */
@Composable
fun CompleteClassDialog(target: MutableState<Booking?>, viewModel: TeacherClassesViewModel) {
    val booking = target.value ?: return
    AlertDialog(
        onDismissRequest = { target.value = null },
        confirmButton = {
            TextButton(onClick = {
                viewModel.viewModelScope.launch { CompleteClassHandler(viewModel, booking).handle(this) }
                target.value = null
            }) { Text("Complete") }
        },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Not yet") } },
        title = { Text("Mark class as complete?") },
        text = { Text("${booking.subject} · ${TimeFormats.formatDateTime(booking.startTime)}") },
    )
}

/** "Classroom attendance needed" with the server's reason (an ATTENDANCE_REQUIRED refusal); "OK" clears it. */
@Composable
fun AttendanceDialog(ui: State<TeacherClassesUi>, viewModel: TeacherClassesViewModel) {
    val problem = ui.value.attendanceProblem ?: return
    AlertDialog(
        onDismissRequest = viewModel::clearMessages,
        confirmButton = { TextButton(onClick = viewModel::clearMessages) { Text("OK") } },
        title = { Text("Classroom attendance needed") },
        text = { Text(problem) },
    )
}

/**
 * "Cancel this class?" for a teacher: "Cancel class" closes the dialog and cancels the class
 * (cancelClass), then reloads the list; the outcome shows in the snackbar.
 */
@Composable
fun TeacherCancelDialog(target: MutableState<Booking?>, viewModel: TeacherClassesViewModel) {
    val booking = target.value ?: return
    AlertDialog(
        onDismissRequest = { target.value = null },
        confirmButton = {
            TextButton(onClick = {
                viewModel.viewModelScope.launch {
                    viewModel.repo.cancelBooking(booking.id, "Cancelled by teacher in app")
                        .onSuccess { viewModel._ui.update { it.copy(message = "Class cancelled.") }; viewModel.loadClasses() }
                        .onFailure { e -> viewModel._ui.update { it.copy(message = e.message) } }
                }
                target.value = null
            }) { Text("Cancel class") }
        },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Keep it") } },
        title = { Text("Cancel this class?") },
        text = { Text("${booking.subject} · ${TimeFormats.formatDateTime(booking.startTime)}") },
    )
}
