package app.lessons

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.NewStudent
import app.data.model.PayoutsContent
import app.payouts.loadPayoutsForRange
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Builds the new student from the form fields and hands it to [onSubmit] together with a form reset. */
fun submitStudentAction(
    onSubmit: (NewStudent, () -> Unit) -> Unit,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    dob: MutableState<LocalDate?>,
    schoolName: MutableState<String>,
    grade: MutableState<String>,
    historyGrade: MutableState<String>
): () -> Unit = {
    val student = NewStudent(
        firstName = firstName.value.trim(),
        lastName = lastName.value.trim(),
        dob = dob.value.toString(),
        schoolName = schoolName.value.trim(),
        grade = grade.value.trim(),
        historyGrade = historyGrade.value
    )
    onSubmit(student) {
        // This reset runs only if onSubmit calls it, so the caller decides whether the entered
        // values stay after a failed submit.
        firstName.value = ""
        dob.value = null
        grade.value = ""
        schoolName.value = ""
        historyGrade.value = ""
    }
}

/** Reads the picked range (end falls back to start) and loads it in the background. */
@OptIn(ExperimentalMaterial3Api::class)
fun applyDateRangeAction(
    pickerState: DateRangePickerState,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    zoneId: ZoneId,
    onLoaded: (PayoutsContent) -> Unit,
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
        loadPayoutsForRange(repository, startDate, zoneId, endDate, onLoaded, error, loading)
    }
}
