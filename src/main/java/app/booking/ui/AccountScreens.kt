package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthRepository
import app.data.model.NewStudent
import app.data.model.Student
import app.lessons.AddChildCard
import app.lessons.submitStudentAction
import app.ui.ErrorText
import app.ui.LocalAppContainer
import com.google.crypto.tink.shaded.protobuf.DeleteAccountButton
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Source form of the lowered AccountSection and ChildrenSection in BookingUiKt.kt (which stays
// out of the build); callers know them as AccountScreen and ChildrenScreen.

/**
 * The account section: title, the signed-in email, the caller's [extraContent], "Sign out", then
 * the delete-account button (which opens its dialog).
 */
@Composable
fun AccountScreen(email: String, onLogout: () -> Unit, extraContent: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        SectionTitle("Account")
        Spacer(Modifier.height(8.dp))
        Text(email, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        extraContent()
        Spacer(Modifier.height(24.dp))
        OutlinedButton(onLogout, Modifier.fillMaxWidth().height(52.dp)) { Text("Sign out") }
        Spacer(Modifier.height(8.dp))
        DeleteAccountButton()
    }
}

/** The children list: saving while an add runs; status after an add; error from a load or an add. */
data class ChildrenState(
    val children: List<Student> = emptyList(),
    val saving: Boolean = false,
    val status: String? = null,
    val error: String? = null,
)

/** Loads the parent's children (getStudents) and adds one (createStudent). */
class ChildrenViewModel(private val repository: AuthRepository) : ViewModel() {
    private val _state = MutableStateFlow(ChildrenState())
    val state: StateFlow<ChildrenState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            repository.fetchChildren()
                .onSuccess { list -> _state.update { it.copy(children = list) } }
                .onFailure { e -> _state.update { it.copy(error = e.message) } }
        }
    }

    /** The added child joins the list and [reset] clears the form; a failure keeps what was typed. */
    fun add(child: NewStudent, reset: () -> Unit) {
        _state.update { it.copy(saving = true, status = null, error = null) }
        viewModelScope.launch {
            repository.addChild(child)
                .onSuccess { student ->
                    _state.update { it.copy(children = it.children + student, saving = false, status = "${student.fullName()} added") }
                    reset()
                }
                .onFailure { e -> _state.update { it.copy(saving = false, error = e.message) } }
        }
    }
}

/** The parent's children, each as a list row, then the add-child form. */
@Composable
fun ChildrenScreen() {
    val container = LocalAppContainer.current
    val viewModel = viewModel(key = "children") { ChildrenViewModel(container.repository) }
    val state by viewModel.state.collectAsState()
    Text("Children", style = MaterialTheme.typography.titleMedium)
    for (child in state.children) {
        ListItem(
            headlineContent = { Text(child.fullName()) },
            supportingContent = {
                Text(listOfNotNull(child.grade, child.schoolName, child.level).filter { it.isNotBlank() }.joinToString(" · "))
            },
        )
    }
    Spacer(Modifier.height(8.dp))
    val addChild = remember(viewModel) { viewModel::add }
    AddChildForm(state.saving, state.status, state.error, addChild)
}

/**
 * Holds the add-child fields for [AddChildCard], builds the NewStudent with submitStudentAction
 * and shows the birth-date picker and the add's error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddChildForm(saving: Boolean, status: String?, error: String?, onAdd: (NewStudent, () -> Unit) -> Unit) {
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val showDatePicker = remember { mutableStateOf(false) }
    val birthDate = remember { mutableStateOf<LocalDate?>(null) }
    val schoolGrade = remember { mutableStateOf("") }
    val school = remember { mutableStateOf("") }
    val quranLevel = remember { mutableStateOf("") }
    val submit = remember(onAdd) { submitStudentAction(onAdd, firstName, lastName, birthDate, school, schoolGrade, quranLevel) }
    AddChildCard(status ?: "", { _, _ -> submit() }, saving, firstName, lastName, showDatePicker, birthDate, schoolGrade, school, quranLevel)
    ErrorText(error)
    if (showDatePicker.value) {
        // As in the onboarding form: opens eight years back and offers the last 25 years.
        val today = LocalDate.now()
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = today.minusYears(8).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
            yearRange = (today.year - 25)..today.year,
        )
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                // The picker gives UTC midnight of the picked day, so UTC keeps that day.
                TextButton({
                    birthDate.value = pickerState.selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
                    showDatePicker.value = false
                }) { Text("OK") }
            },
            dismissButton = { TextButton({ showDatePicker.value = false }) { Text("Cancel") } },
        ) {
            DatePicker(pickerState)
        }
    }
}
