package app.booking.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.model.Booking
import app.data.model.Slot
import app.lessons.BookUi
import app.lessons.BookViewModel
import app.time.TimeFormats
import app.ui.EmptyState
import app.ui.ErrorMessage
import app.ui.BusyButtonLabel
import app.ui.ErrorText
import app.ui.HapticFeedbackHelper
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

// Source form of the lowered BookScreen and PaymentOption in BookingUiKt.kt (which stays out of the
// build), with the parts it draws through app/lessons/LessonComposables.kt (kinds 0 and 1),
// ScheduleContentLambda.kt (branch 0), ScreenContent.kt (kind 0), ContentLambda.kt (kinds 1 and 2),
// DatePickerContent.kt, StateWatcher.java and i0_2.g/i0_2.i (loading rows, booked screen).

/**
 * Book a lesson with one teacher ("book/{id}"): child, subject, date, a free time, online or in
 * person, pay after the class with the saved card (optionally every week) or pay now.
 *
 * [onBookedWithCard] is the booked screen's "View my classes" (the NavHost goes to "classes").
 * A "Pay now" booking is created unpaid: the screen then hands it to [onPrepay], which opens its
 * checkout; without one it goes on as [onBookedWithCard] does, to the classes where it can be paid.
 * [onSettleBalance] is the unpaid-lessons panel's "Pay now", shown when the server refuses a booking
 * because of outstanding payments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookScreen(
    teacherId: Int,
    onBookedWithCard: () -> Unit,
    onPrepay: ((Booking) -> Unit)? = null,
    onSettleBalance: () -> Unit = {},
) {
    val container = LocalAppContainer.current
    val viewModel = viewModel(key = "book-$teacherId") { BookViewModel(container.repository, teacherId) }
    val state by viewModel.uiState.collectAsState()
    var showDatePicker by remember { mutableStateOf(false) }
    val view = LocalView.current
    val haptics = remember(view) { HapticFeedbackHelper(view) }
    if (state.loading) {
        LoadingRows()
        return
    }
    state.loadError?.let { error ->
        ErrorMessage(error, { viewModel.reload() })
        return
    }
    val teacher = state.teacher ?: return
    val teacherName = "${teacher.firstName} ${teacher.lastName}"
    val booked = state.booked
    val weekly = state.bookedWeekly
    // The form stays while nothing is booked, or while the booked class still has to be paid.
    if (weekly == null && (booked == null || booked.paymentRequired == true)) {
        if (booked != null) {
            LaunchedEffect(booked.id) { if (onPrepay != null) onPrepay(booked) else onBookedWithCard() }
        }
        BookForm(state, viewModel, haptics, teacherName, onOpenDate = { showDatePicker = true }, onSettleBalance)
        if (showDatePicker) {
            BookDatePicker(state.date, onClose = { showDatePicker = false }) { date ->
                // The slot belonged to the previous date, so it is cleared before the reload.
                viewModel.updateState { it.copy(date = date, slot = null) }
                viewModel.refreshSlots()
            }
        }
    } else {
        val zone = TimeFormats.deviceZoneAbbreviation()
        val slot = state.slot
        val slotText = slot?.let { "${TimeFormats.formatShortDate(state.date)} at ${slotTime(it)}" }.orEmpty()
        val body = if (weekly != null) {
            val weekday = TimeFormats.parseInstant(slot?.start)?.atZone(ZoneId.systemDefault())?.dayOfWeek
                ?.getDisplayName(TextStyle.FULL, Locale.getDefault())
            val skipped = weekly.skipped.size
            "${weekly.created} lessons with $teacherName are in your calendar, ${weekday?.let { "on ${it}s" } ?: "every week"} ($zone). " +
                "Each one is charged to your card after it happens." +
                (if (skipped > 0) " $skipped week(s) were skipped because the teacher is away." else "")
        } else {
            "${state.subject} with $teacherName, $slotText ($zone). We'll remind you the day before."
        }
        BookedContent(if (weekly != null) "Weekly lessons booked" else "You're booked!", body, onBookedWithCard)
    }
}

@Composable
private fun BookForm(
    state: BookUi,
    viewModel: BookViewModel,
    haptics: HapticFeedbackHelper,
    teacherName: String,
    onOpenDate: () -> Unit,
    onSettleBalance: () -> Unit,
) {
    val teacher = state.teacher ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        SectionTitle("Book $teacherName")
        Text(
            TimeFormats.formatCurrency(teacher.lessonPrice ?: teacher.hourlyRate, teacher.currency) + " per lesson",
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        if (state.students.isEmpty()) {
            // With no children only this prompt shows, none of the fields.
            EmptyState("Add a child first", "Add your children under Account before booking.")
        } else {
            BookFields(state, viewModel, haptics, onOpenDate, onSettleBalance)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BookFields(
    state: BookUi,
    viewModel: BookViewModel,
    haptics: HapticFeedbackHelper,
    onOpenDate: () -> Unit,
    onSettleBalance: () -> Unit,
) {
    val teacher = state.teacher ?: return
    Column {
        FieldLabel("Child")
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.students.forEach { child ->
                FilterChip(
                    selected = state.studentId == child.id,
                    onClick = { viewModel.updateState { it.copy(studentId = child.id) } },
                    label = { Text(child.fullName()) },
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        FieldLabel("Subject")
        // A teacher without subjects still offers the default one, so the row is never empty.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            teacher.subjects.orEmpty().ifEmpty { listOf("Quran Recitation") }.forEach { subject ->
                FilterChip(
                    selected = state.subject == subject,
                    onClick = { viewModel.updateState { it.copy(subject = subject) } },
                    label = { Text(subject) },
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        FieldLabel("Date")
        OutlinedButton(onClick = onOpenDate, modifier = Modifier.fillMaxWidth().height(52.dp)) {
            Text(TimeFormats.formatShortDate(state.date))
        }
        Spacer(Modifier.height(12.dp))
        FieldLabel("Time")
        Text(
            "Shown in your time (${TimeFormats.deviceZoneAbbreviation()})",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // While the slots load the list is null, which shows placeholders.
        AnimatedContent(targetState = if (state.slotsLoading) null else state.slots, label = "slots") { slots ->
            SlotPicker(slots, state.slot) { slot ->
                haptics.performTickFeedback()
                viewModel.updateState { it.copy(slot = slot) }
            }
        }
        Spacer(Modifier.height(12.dp))
        FieldLabel("Where")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(state.online, { viewModel.updateState { it.copy(online = true) } }, { Text("Online") })
            FilterChip(!state.online, { viewModel.updateState { it.copy(online = false) } }, { Text("In person") })
        }
        Spacer(Modifier.height(12.dp))
        FieldLabel("Payment")
        val card = state.defaultCard
        // Charging later needs a saved card; without one "Pay now" is the only choice.
        if (card != null) {
            PaymentOption(
                state.payAfterWithCard,
                "Charge ${card.brand ?: "card"} •••• ${card.last4 ?: ""} after the class",
                "Nothing is charged until the lesson is done.",
            ) { viewModel.updateState { it.copy(payAfterWithCard = true) } }
        }
        PaymentOption(
            card == null || !state.payAfterWithCard,
            "Pay now",
            "Pay by card or PayPal. The class is confirmed once paid.",
        ) { viewModel.updateState { it.copy(payAfterWithCard = false, repeatWeekly = false) } }
        val chargeLater = card != null && state.payAfterWithCard
        AnimatedVisibility(
            chargeLater,
            enter = fadeIn(spring(1f, 200f)) + expandVertically(spring(1f, 200f)),
            exit = fadeOut(spring(1f, 200f)) + shrinkVertically(spring(1f, 200f)),
        ) {
            Row(
                Modifier.fillMaxWidth()
                    .toggleable(state.repeatWeekly, role = Role.Switch) { on ->
                        haptics.performTickFeedback()
                        viewModel.updateState { it.copy(repeatWeekly = on) }
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Repeat weekly", Modifier.weight(1f))
                Switch(checked = state.repeatWeekly, onCheckedChange = null)
            }
        }
        if (state.outstandingBlock) {
            // Unpaid lessons block booking until they are settled.
            Spacer(Modifier.height(12.dp))
            Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                Column(Modifier.padding(16.dp)) {
                    Text(state.error ?: "You have unpaid lessons", style = MaterialTheme.typography.bodyMedium)
                    TextButton(onClick = onSettleBalance) { Text("Pay now") }
                }
            }
        } else {
            ErrorText(state.error)
        }
        LaunchedEffect(state.error) { if (state.error != null) haptics.performRejectFeedback() }
        val ready = state.studentId != null && state.subject != null && state.slot != null
        val label = if (state.repeatWeekly && chargeLater) "Book weekly lessons" else "Book lesson"
        Button(
            onClick = { viewModel.book() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = ready && !state.submitting,
        ) { BusyButtonLabel(label, state.stage, state.submitting)(this) }
    }
}

/** A payment choice: title and subtitle with a radio button; the whole row is the click target. */
@Composable
fun PaymentOption(selected: Boolean, title: String, subtitle: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.fillMaxWidth().selectable(selected, role = Role.RadioButton, onClick = onClick),
        supportingContent = { Text(subtitle) },
        trailingContent = { RadioButton(selected = selected, onClick = null) },
    )
}

/**
 * The day's free times grouped into Morning (before 12), Afternoon (before 17) and Evening, in the
 * order the groups first appear. Null shows four placeholders, an empty list a hint. Under the
 * chips, the teacher's own time of the chosen slot when it differs from the viewer's.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SlotPicker(slots: List<Slot>?, selected: Slot?, onPick: (Slot) -> Unit) {
    when {
        slots == null -> Row(Modifier.padding(vertical = 8.dp), Arrangement.spacedBy(8.dp)) {
            repeat(4) { PlaceholderBar(72.dp, 32.dp) }
        }
        slots.isEmpty() -> Text(
            "No free times on this day. Try another date.",
            Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        else -> Column {
            val groups = slots.groupBy { slot ->
                val hour = slotHour(slot)
                if (hour < 12) "Morning" else if (hour < 17) "Afternoon" else "Evening"
            }
            groups.forEach { (group, groupSlots) ->
                Text(group, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    groupSlots.forEach { slot -> FilterChip(selected == slot, { onPick(slot) }, { Text(slotTime(slot)) }) }
                }
            }
            val teacherTime = selected?.teacherLabel
            if (teacherTime != null && teacherTime != selected.label) {
                Text(
                    "Teacher's time: $teacherTime",
                    Modifier.padding(top = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** The slot's own label, else its start as HH:mm in the device's zone. */
private fun slotTime(slot: Slot): String = slot.label
    ?: TimeFormats.parseInstant(slot.start)?.atZone(ZoneId.systemDefault())?.format(TimeFormats.timeFormat).orEmpty()

/** The hour from the "HH:mm" label, else from the start in the device's zone, else noon. */
private fun slotHour(slot: Slot): Int = slot.label?.substringBefore(':')?.toIntOrNull()
    ?: TimeFormats.parseInstant(slot.start)?.atZone(ZoneId.systemDefault())?.hour ?: 12

/** The date picker: today and later can be chosen; OK hands the picked day to [onPick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BookDatePicker(date: LocalDate, onClose: () -> Unit, onPick: (LocalDate) -> Unit) {
    val today = LocalDate.now(ZoneId.systemDefault())
    // The picker works in UTC midnights, so dates go in and come out at UTC.
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
        selectableDates = remember(today) {
            object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long) =
                    !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isBefore(today)
            }
        },
    )
    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                onClose()
                pickerState.selectedDateMillis?.let { onPick(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) }
            }) { Text("OK") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
    ) { DatePicker(state = pickerState, showModeToggle = false) }
}

/** The booked screen: a check mark, the title, the body and "View my classes". */
@Composable
private fun BookedContent(title: String, body: String, onPrimary: () -> Unit) {
    val view = LocalView.current
    LaunchedEffect(Unit) { HapticFeedbackHelper(view).performConfirmFeedback() }
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Outlined.CheckCircle, contentDescription = null, Modifier.size(96.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(24.dp))
        Text(title, Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        PrimaryButton("View my classes", onPrimary)
    }
}

/** Four placeholder rows of three bars while the page loads. */
@Composable
private fun LoadingRows() {
    Column(Modifier.fillMaxWidth().padding(16.dp).semantics { contentDescription = "Loading" }, Arrangement.spacedBy(12.dp)) {
        repeat(4) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                PlaceholderBar(null, 18.dp, 0.6f)
                PlaceholderBar(null, 14.dp, 1f)
                PlaceholderBar(null, 14.dp, 0.4f)
            }
        }
    }
}

@Composable
private fun PlaceholderBar(width: Dp?, height: Dp, fraction: Float = 1f) {
    val size = if (width != null) Modifier.width(width) else Modifier.fillMaxWidth(fraction)
    Box(size.height(height).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
}

@Composable
private fun FieldLabel(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium)
}
