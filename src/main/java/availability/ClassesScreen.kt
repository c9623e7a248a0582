package availability

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.ui.ClassCard
import app.booking.ui.SectionTitle
import app.data.model.Booking
import app.lessons.ClassListContent
import app.lessons.ClassTabs
import app.ui.LoadState
import app.ui.LocalAppContainer

/**
 * The teacher's classes, the start of the teacher graph ("classes" in ScreenCallbacks kind 4; its
 * twin in app/availability/DispatchLambda.kt calls it ClassesScreen): the classes in three tabs,
 * each card naming the student and the parent with its actions (start classroom, mark complete,
 * cancel: TeacherClassActions and their dialogs), and a snackbar for messages. [onOpenClassroom]
 * gets a class id.
 */
@Composable
fun ClassesScreen(onOpenClassroom: (Int) -> Unit) {
    val api = LocalAppContainer.current
    val viewModel = viewModel { TeacherClassesViewModel(api.repository) }
    val ui = viewModel.ui.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    // Shows each new message in the snackbar, then clears it.
    LaunchedEffect(ui.value.message) { MessageSnackbar(ui, snackbarHost, viewModel).show(this) }
    val tab = remember { mutableIntStateOf(0) }
    val completeTarget = remember { mutableStateOf<Booking?>(null) }
    val cancelTarget = remember { mutableStateOf<Booking?>(null) }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            LoadState(ui.value.state, { viewModel.loadClasses() }) { classes ->
                Column(Modifier.fillMaxSize()) {
                    SectionTitle("My Classes", Modifier.padding(16.dp))
                    ClassTabs(tab)
                    ClassListContent(classes, tab, Modifier.weight(1f)) { booking ->
                        ClassCard(booking, studentAndParent(booking)) {
                            TeacherClassActions(booking, ui, { onOpenClassroom(it.id) }, { completeTarget.value = it }, { cancelTarget.value = it })
                        }
                    }
                }
            }
        }
        SnackbarHost(snackbarHost)
    }
    CompleteClassDialog(completeTarget, viewModel)
    AttendanceDialog(ui, viewModel)
    TeacherCancelDialog(cancelTarget, viewModel)
}

// The subtitle of ChildRowComposable: "<student> · parent <parent>", e.g. "Yusuf Patel · parent Aisha Patel".
private fun studentAndParent(booking: Booking): String =
    listOfNotNull(booking.studentFirstName, booking.studentLastName).joinToString(" ") + " · parent " +
        listOfNotNull(booking.parentFirstName, booking.parentLastName).joinToString(" ")
