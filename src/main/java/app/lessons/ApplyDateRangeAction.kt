package app.lessons

// Split out of BookingAction.kt (now SubmitStudentAction.kt). The confirm button of the
// add-time-off dialog (availability/ScheduleContent.java builds it with these seven arguments):
// the range goes to createTeacherTimeOff through addTimeOff.

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.TimeOff
import availability.addTimeOff
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reads the picked range (end falls back to start) and adds it as time off in the background. */
@OptIn(ExperimentalMaterial3Api::class)
fun applyDateRangeAction(
    pickerState: DateRangePickerState,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    zoneId: ZoneId,
    onAdded: (TimeOff) -> Unit,
    repository: AuthRepository
): () -> Unit = {
    val startMillis = pickerState.selectedStartDateMillis
    val startDate = Instant.ofEpochMilli(startMillis!!).atZone(ZoneOffset.UTC).toLocalDate()
    val endDate = pickerState.selectedEndDateMillis
        ?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
        ?: startDate
    loading.value = true
    error.value = null
    scope.launch {
        // The dates above are read in UTC so the picked day does not move with the device offset.
        // zoneId is passed on separately. With no end picked, the range is the start day alone. A
        // start date must be selected, because the !! throws otherwise.
        addTimeOff(repository, startDate, zoneId, endDate, onAdded, error, loading)
    }
}
