/*
 * Builds the teacher's availability screen in Compose: weekly teaching hours per weekday in a
 * chosen timezone, and a list of time-off ranges. AvailabilityScreen keeps its state in remembered
 * holders and passes them to load, save and remove actions that run in coroutines. It draws the
 * content only after the load marks it loaded. DaySchedule and TimePicker edit each day's window
 * list in place, and the save button flattens those lists into WeeklyWindow values.
 * AddTimeOffDialog and TimeZonePicker report back through callbacks that update the time-off list
 * or the zone, while SetupChecklist loads its own steps and shows a card until every step is done.
 */
package availability

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.data.model.TimeOff
import app.data.model.WeeklyWindow
import app.lessons.applyDateRangeAction
import app.time.TimeFormats
import app.ui.ErrorMessage
import app.ui.ErrorText
import app.ui.HapticFeedbackHelper
import app.ui.LoadingIndicator
import app.ui.LocalAppContainer
import app.ui.PrimaryButton
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale

/**
 * The teacher's hours and time off ("availability"). Its body is the source form of the lowered
 * AvailabilityContent.kt: the hours in the chosen timezone, one DaySchedule a weekday, "Save hours"
 * (SaveHoursAction.java's flattening, then SaveAvailabilityAction), then the time-off list with
 * remove (DeleteTimeOffAction.java → RemoveTimeOffAction) and "Add time off" (AddTimeOffDialog).
 */
@Composable
fun AvailabilityScreen() {
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    val haptics = HapticFeedbackHelper(LocalView.current)
    // Holds one editable window list per weekday number, keyed in weekDays order because associate
    // keeps insertion order. Remembering it keeps edits across recompositions, and
    // LoadAvailabilityAction receives the same lists.
    val dayWindows = remember { weekDays.associate { it.first to mutableStateListOf<Window>() } }
    val timeOffs = remember { mutableStateListOf<TimeOff>() }
    val loaded = remember { mutableStateOf(false) }
    val usingDefault = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Only changes to this counter matter: each increment restarts the LaunchedEffect keyed on it.
    val reloadTrigger = remember { mutableStateOf(0) }
    val isSaving = remember { mutableStateOf(false) }
    val saveMessage = remember { mutableStateOf<String?>(null) }
    val saveError = remember { mutableStateOf<String?>(null) }
    val showTimeOffDialog = remember { mutableStateOf(false) }
    // Starts as the device zone and is passed to the load action, so the value shown after loading
    // may differ.
    val timeZoneId = remember { mutableStateOf<ZoneId>(ZoneId.systemDefault()) }
    val showTimeZonePicker = remember { mutableStateOf(false) }
    // Reloads whenever a retry bumps the trigger
    LaunchedEffect(reloadTrigger.value) {
        LoadAvailabilityAction(repository, error, dayWindows, timeOffs, usingDefault, timeZoneId, loaded).run()
    }
    // Returning early keeps the editor from drawing until the load has set loaded, so it never
    // shows before the data arrives.
    if (!loaded.value) {
        if (error.value != null) {
            ErrorMessage(message = error.value!!, onRetry = { reloadTrigger.value++ })
        } else {
            LoadingIndicator()
        }
        return
    }
    // Read once, so the provider, the timezone button and every time-off label in this composition
    // use the same zone.
    val zoneIdValue = timeZoneId.value
    // Any composable below that reads zoneIdLocal gets the chosen zone instead of the default.
    // Because the local is static, changing the zone recomposes the whole provided content.
    CompositionLocalProvider(zoneIdLocal provides zoneIdValue) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text("Your teaching hours", style = MaterialTheme.typography.headlineSmall)
            Text(
                "Set in your timezone. Parents can only book inside these hours and see them in their own time.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = { showTimeZonePicker.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Timezone: ${TimeFormats.formatZone(zoneIdValue.id)}")
            }
            // The hint appears only when the chosen zone differs from the device zone.
            if (zoneIdValue != ZoneId.systemDefault()) {
                Text(
                    "Your phone is on ${TimeFormats.formatZone(ZoneId.systemDefault().id)}.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The spacer goes with the banner, so hiding the banner leaves no extra gap.
            if (usingDefault.value) {
                Spacer(Modifier.height(8.dp))
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
                    Text(
                        "You haven't set your hours yet, so parents currently see 08:00–20:00 every day.",
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // Destructures each (number, name) pair, so rows appear Monday through Saturday with
            // Sunday last, and each row edits the list stored under its day number.
            weekDays.forEach { (day, name) ->
                DaySchedule(name, dayWindows.getValue(day)) { haptics.performTickFeedback() }
                HorizontalDivider()
            }
            ErrorText(saveError.value)
            // Shown only while a saved message is set.
            AnimatedVisibility(saveMessage.value != null, enter = fadeIn() + expandVertically(), exit = fadeOut()) {
                Text(saveMessage.value ?: "", Modifier.padding(top = 4.dp), color = MaterialTheme.colorScheme.primary)
            }
            Spacer(Modifier.height(16.dp))
            // loading follows isSaving, and the save action receives isSaving so it can lower it
            // when the save ends.
            PrimaryButton("Save hours", onClick = {
                // Saving is raised and both messages are cleared before the save starts, so an
                // earlier result doesn't show during the new save.
                isSaving.value = true
                saveError.value = null
                saveMessage.value = null
                val windows = dayWindows.flatMap { (day, ranges) -> ranges.map { WeeklyWindow(day, it.start, it.end) } }
                scope.launch {
                    SaveAvailabilityAction(repository, windows, timeZoneId, haptics, usingDefault, saveMessage, saveError, isSaving).run()
                }
            }, loading = isSaving.value)
            Spacer(Modifier.height(32.dp))
            Text("Time off", style = MaterialTheme.typography.titleLarge)
            Text(
                "Block out holidays or days you can't teach.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))
            Column(Modifier.animateContentSize()) {
                if (timeOffs.isEmpty()) {
                    Text("No time off planned.", color = MaterialTheme.colorScheme.outline)
                }
                timeOffs.forEach { row ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // The label is worked out in the chosen zone, so changing the timezone
                            // can shift which days a time-off row covers.
                            Text(timeOffLabel(row, zoneIdValue), style = MaterialTheme.typography.bodyLarge)
                            row.reason?.takeIf { it.isNotBlank() }?.let {
                                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        // Each button captures its own row, so removal targets that TimeOff even
                        // if the list is reordered in the meantime.
                        IconButton(onClick = { scope.launch { RemoveTimeOffAction(repository, row, timeOffs).run() } }) {
                            Icon(Icons.Default.Close, contentDescription = "Remove time off")
                        }
                    }
                }
            }
            OutlinedButton(onClick = { showTimeOffDialog.value = true }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Outlined.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text("Add time off")
            }
            Spacer(Modifier.height(24.dp))
        }
    }
    // Both dialogs are drawn outside the CompositionLocalProvider, so they receive the zone as a
    // parameter instead of reading zoneIdLocal.
    if (showTimeZonePicker.value) {
        TimeZonePicker(
            selectedTimeZoneId = timeZoneId.value,
            onDismiss = { showTimeZonePicker.value = false },
            onSelected = { id ->
                // ScreenCallbacks kind 0: store the zone, close the picker, click feedback.
                timeZoneId.value = parseZoneId(id)
                showTimeZonePicker.value = false
                haptics.performTickFeedback()
            }
        )
    }
    if (showTimeOffDialog.value) {
        AddTimeOffDialog(
            timeZoneId = timeZoneId.value,
            onDismiss = { showTimeOffDialog.value = false },
            onAddTimeOff = { timeOff ->
                // ScreenCallbacks kind 1: add it, keep the list in start order, close the dialog.
                timeOffs.add(timeOff)
                timeOffs.sortBy { it.startsAt }
                haptics.performConfirmFeedback()
                showTimeOffDialog.value = false
            }
        )
    }
}

/**
 * One day ("Tue 4 Mar") or a range of days in [zone]; the end instant is exclusive, so the last
 * day is the one a second before it. Either timestamp unreadable gives "Time off".
 */
private fun timeOffLabel(row: TimeOff, zone: ZoneId): String {
    val start = TimeFormats.parseInstant(row.startsAt) ?: return "Time off"
    val end = TimeFormats.parseInstant(row.endsAt) ?: return "Time off"
    val first = start.atZone(zone).toLocalDate()
    // Example: a start at one midnight in the zone and an end two midnights later gives a last day
    // one before the end's date, so the label spans two days.
    val last = end.minusSeconds(1L).atZone(zone).toLocalDate()
    return if (first == last) TimeFormats.formatShortDate(first)
    else "${TimeFormats.formatShortDate(first)} – ${TimeFormats.formatShortDate(last)}"
}

/**
 * Edits one weekday's windows directly in the shared state list, so the parent screen sees every
 * change without a callback. onToggle fires only when the switch flips.
 */
@Composable
fun DaySchedule(day: String, ranges: SnapshotStateList<Window>, onToggle: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .animateContentSize()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(day, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // The switch is on while the day has any window. Turning it on adds a single
            // 09:00–17:00 window, and turning it off drops all of that day's windows.
            Switch(
                checked = ranges.isNotEmpty(),
                onCheckedChange = { checked ->
                    if (checked) ranges.add(Window("09:00", "17:00")) else ranges.clear()
                    onToggle()
                }
            )
        }
        // Each edit replaces the element at its index with a copy, so the list sees a change and
        // recomposes. The delete button removes by the same index.
        ranges.forEachIndexed { index, range ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TimePicker(value = range.start, modifier = Modifier.weight(1f)) {
                    ranges[index] = range.copy(start = it)
                }
                Text("to")
                TimePicker(value = range.end, modifier = Modifier.weight(1f)) {
                    ranges[index] = range.copy(end = it)
                }
                IconButton(onClick = { ranges.removeAt(index) }) {
                    Icon(Icons.Default.Close, contentDescription = "Remove")
                }
            }
            // Compares the "HH:mm" strings as text. With the two-digit form that TimePicker
            // writes, text order matches clock order, for example "09:30" is before "10:00". Equal
            // times also trigger the warning. The warning only displays; Save hours does not check
            // it here.
            if (range.end <= range.start) {
                Text(
                    "End must be after start",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Add hours appears only while the day has at least one window; an empty day is started
        // with the switch.
        AnimatedVisibility(
            visible = ranges.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            TextButton(onClick = { ranges.add(Window("09:00", "17:00")) }) {
                Text("Add hours")
            }
        }
    }
}

/**
 * The teacher home's setup card: SetupChecklistLoader's three steps (hours, bank details, lesson
 * price) in a ChecklistCard, shown while any of them is not done.
 */
@Composable
fun SetupChecklist(onHours: () -> Unit, onPayouts: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    // Each triple is a step's label, whether it is done, and an optional action. Null means the
    // loader has not finished yet.
    val state = remember { mutableStateOf<List<Triple<String, Boolean, (() -> Unit)?>>?>(null) }
    LaunchedEffect(Unit) { SetupChecklistLoader(repository, onHours, onPayouts, state)(this) }
    // Nothing is drawn until all three checks have returned.
    val steps = state.value ?: return
    val done = steps.count { it.second }
    // With every step done the card animates away. An empty step list counts as done, because 0 <
    // 0 is false.
    AnimatedVisibility(
        visible = done < steps.size,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        ChecklistCard(steps, done)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePicker(value: String, modifier: Modifier, onChange: (String) -> Unit) {
    // Shows the time as a button. The dialog state lives only while the dialog is open, so each
    // opening re-reads the current value.
    val showDialog = remember { mutableStateOf(false) }
    OutlinedButton(onClick = { showDialog.value = true }, modifier = modifier) {
        Text(value)
    }
    if (showDialog.value) {
        // Expects value as two colon-separated integers such as "09:00", which gives hour 9 and
        // minute 0. The hour is taken modulo 24, so "24:00" opens at 0.
        val parts = value.split(":").map { it.toInt() }
        val hour = parts[0]
        val minute = parts[1]
        val state = rememberTimePickerState(initialHour = hour % 24, initialMinute = minute, is24Hour = true)
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onChange(String.format(Locale.ROOT, "%02d:%02d", state.hour, state.minute))
                    showDialog.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDialog.value = false }) { Text("Cancel") }
            },
            title = { Text("Select time") },
            text = { TimePicker(state = state) }
        )
    }
}

/**
 * The add-time-off dialog: a range of whole days in [timeZoneId] from today on ("Days off (SAST)",
 * app/lessons/ScreenContent.kt kind 3); "Add" (ScheduleContent.java: enabled once a start is picked
 * and no save runs, "Saving…" meanwhile) sends it through applyDateRangeAction. The dialog stays
 * open with the error on failure.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTimeOffDialog(timeZoneId: ZoneId, onDismiss: () -> Unit, onAddTimeOff: (TimeOff) -> Unit) {
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    // Computed on each recomposition in the teacher's zone, not the device zone, so the earliest
    // selectable day follows the chosen timezone.
    val today = LocalDate.now(timeZoneId)
    // Dates before today in the given zone cannot be picked
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean =
            !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isBefore(today)
    }
    val datePickerState = rememberDateRangePickerState(selectableDates = selectableDates)
    val isSaving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf<String?>(null) }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = datePickerState.selectedStartDateMillis != null && !isSaving.value,
                onClick = applyDateRangeAction(datePickerState, scope, isSaving, saveError, timeZoneId, onAddTimeOff, repository)
            ) { Text(if (isSaving.value) "Saving…" else "Add") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    ) {
        DateRangePicker(
            state = datePickerState,
            modifier = Modifier.weight(1f),
            title = {
                Text("Days off (${TimeFormats.zoneAbbreviation(timeZoneId)})", Modifier.padding(start = 24.dp, top = 16.dp))
            }
        )
        saveError.value?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 24.dp))
        }
    }
}

@Composable
fun TimeZonePicker(selectedTimeZoneId: ZoneId, onDismiss: () -> Unit, onSelected: (String) -> Unit) {
    val searchQuery = remember { mutableStateOf("") }
    // Built once per dialog. The device zone comes first, followed by sorted region IDs containing
    // '/' without the Etc/ and SystemV/ prefixes. The device ID is filtered out of the rest so it
    // is not listed twice, and it stays first even if it has no '/'.
    val allZoneIds = remember {
        val localId = ZoneId.systemDefault().id
        val baseIds = ZoneId.getAvailableZoneIds()
            .filter { id -> id.contains('/') && !id.startsWith("Etc/") && !id.startsWith("SystemV/") && id != localId }
            .sorted()
        listOf(localId) + baseIds
    }
    val matchingZoneIds = remember(searchQuery.value) {
        // Spaces become underscores and matching ignores case, so typing "new york" finds
        // "America/New_York". A blank query lists every zone.
        val query = searchQuery.value.trim().replace(' ', '_')
        if (query.isEmpty()) allZoneIds else
            allZoneIds.filter { id -> id.contains(query, ignoreCase = true) }
    }
    // There is no confirm action: tapping a row or its radio button selects the zone through
    // onSelected.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Select time zone") },
        text = {
            Column {
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    label = { Text("Search") },
                    singleLine = true
                )
                if (matchingZoneIds.isEmpty()) {
                    Text("No time zones found")
                } else {
                    LazyColumn {
                        items(matchingZoneIds) { id ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onSelected(id) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Compares by ID string, so the radio marks the row equal to the
                                // zone currently chosen on the screen.
                                RadioButton(selected = id == selectedTimeZoneId.id, onClick = { onSelected(id) })
                                Text(id)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * A null ID falls back to the device zone's ID. Any exception from ZoneId.of, for example an
 * unknown region, also returns the device zone, so this function returns a ZoneId rather than
 * throwing.
 */
fun parseZoneId(id: String?): ZoneId = try {
    ZoneId.of(id ?: ZoneId.systemDefault().id)
} catch (_: Throwable) {
    ZoneId.systemDefault()
}

/**
 * Default for readers with no provider above them. AvailabilityScreen provides the chosen zone for
 * its content.
 */
val zoneIdLocal = staticCompositionLocalOf<ZoneId> { parseZoneId(ZoneId.systemDefault().id) }
/**
 * Pairs each stored day number with its label in display order, Monday to Saturday numbered 1 to 6
 * and Sunday numbered 0 but listed last. The numbers key the screen's window map and become
 * WeeklyWindow.day.
 */
val weekDays = listOf(1 to "Monday", 2 to "Tuesday", 3 to "Wednesday", 4 to "Thursday", 5 to "Friday", 6 to "Saturday", 0 to "Sunday")
