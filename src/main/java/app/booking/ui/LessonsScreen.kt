package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.model.Booking
import app.data.model.CheckoutDescriptor
import app.data.model.OutstandingItem
import app.lessons.ClassListContent
import app.lessons.ClassTabs
import app.lessons.MyClassesHeader
import app.lessons.NoClassesPlaceholder
import app.lessons.ParentClassesUi
import app.lessons.ParentClassesPaymentRetry
import app.lessons.ParentClassesViewModel
import app.lessons.ParentClassesSnackbar
import app.ui.LoadState
import app.ui.LocalAppContainer
import kotlinx.coroutines.launch

/**
 * The parent's classes ("classes"): the outstanding-payments panel, the classes in three tabs and
 * a snackbar for messages. Source form of the lowered LessonsScreen in BookingUiKt.kt, with
 * ParentClassesViewModel as its view model. Each class card has its actions (pay, join, cancel with a
 * confirm dialog). [onPay] gets a class id and its checkout, [onJoin] a class id; [onWeeklyLessons] is
 * the header's "Weekly lessons" button, left out when null.
 */
@Composable
fun LessonsScreen(onPay: (Int, CheckoutDescriptor) -> Unit, onJoin: (Int) -> Unit, onFindTeacher: () -> Unit, onWeeklyLessons: (() -> Unit)?) {
    val api = LocalAppContainer.current
    val viewModel = viewModel { ParentClassesViewModel(api.repository) }
    val lessonsState = viewModel.uiState.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    // The class whose payment picker is open, and the one asked about in "Cancel this class?".
    val payTarget = remember { mutableStateOf<Booking?>(null) }
    val cancelTarget = remember { mutableStateOf<Booking?>(null) }
    // Shows each new message in the snackbar, then clears it from the state.
    LaunchedEffect(lessonsState.value.message) { ParentClassesSnackbar(lessonsState, snackbarHost, viewModel)(this) }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            LoadState(lessonsState.value.state, { viewModel.refresh() }) { classes ->
                // The unpaid lessons' "Pay": charges the default card again (ParentClassesPaymentRetry).
                val onRetry: (OutstandingItem) -> Unit = { viewModel.viewModelScope.launch { ParentClassesPaymentRetry(viewModel, it.paymentId).retry() } }
                LessonsContent(classes, lessonsState.value, onFindTeacher, onWeeklyLessons, onRetry) { booking ->
                    ClassActions(booking, lessonsState.value.busyClassId == booking.id,
                        { payTarget.value = booking }, { onJoin(booking.id) }, { cancelTarget.value = booking })
                }
            }
        }
        SnackbarHost(snackbarHost)
    }
    ClassPaymentDialog(payTarget, onPay)
    CancelClassDialog(cancelTarget, viewModel)
}

// Header, unpaid lessons, then the tabs; a parent with no classes at all gets the placeholder instead.
@Composable
private fun LessonsContent(
    classes: List<Booking>,
    state: ParentClassesUi,
    onFindTeacher: () -> Unit,
    onWeeklyLessons: (() -> Unit)?,
    onRetry: (OutstandingItem) -> Unit,
    actions: @Composable (Booking) -> Unit,
) {
    val tab = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp), Arrangement.spacedBy(12.dp)) {
            MyClassesHeader(onWeeklyLessons)
            OutstandingSection(state.outstanding, onRetry)
        }
        if (classes.isEmpty()) {
            NoClassesPlaceholder(onFindTeacher)
        } else {
            ClassTabs(tab)
            ClassListContent(classes, tab, Modifier.weight(1f)) { booking ->
                ClassCard(booking, classCounterpart(booking)) { actions(booking) }
            }
        }
    }
}

// "<child> with <teacher>", e.g. "Yusuf Patel with Fatima Hassan"; missing names are skipped.
private fun classCounterpart(booking: Booking): String =
    listOfNotNull(booking.studentFirstName, booking.studentLastName).joinToString(" ") + " with " +
        listOfNotNull(booking.teacherFirstName, booking.teacherLastName).joinToString(" ")
