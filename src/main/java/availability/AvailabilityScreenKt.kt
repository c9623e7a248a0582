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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.material3.rememberDatePickerState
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.ErrorMessage
import ui.LoadingIndicator
import ui.LocalAppContainer
import ui.rememberSnackbarController
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale

@Composable
fun AvailabilityScreen() {
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    val snackbar = rememberSnackbarController()
    // Keyed by the numeric day from weekDays, each with its own observable list that DaySchedule
    // edits in place.
    val savedAvailabilities = remember { weekDays.associate { it.first to mutableStateListOf<TimeRange>() } }
    val timeOffs = remember { mutableStateListOf<TimeOff>() }
    val loaded = remember { mutableStateOf(false) }
    val acceptingBookings = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val savedTrigger = remember { mutableStateOf(0) }
    val isSaving = remember { mutableStateOf(false) }
    val saveMessage = remember { mutableStateOf<String?>(null) }
    val saveError = remember { mutableStateOf<String?>(null) }
    val showTimeOffDialog = remember { mutableStateOf(false) }
    val timeZoneId = remember { mutableStateOf<ZoneId>(ZoneId.systemDefault()) }
    val showTimeZonePicker = remember { mutableStateOf(false) }
    // Reloads whenever a retry bumps the trigger
    LaunchedEffect(savedTrigger.value) {
        error.value = null
        try {
            val availability = repository.getAvailability()
            savedAvailabilities.forEach { (day, ranges) ->
                ranges.clear()
                // Days missing from the response get an empty list, which shows their switch as
                // off.
                ranges.addAll(availability.ranges[day].orEmpty())
            }
            timeOffs.clear()
            timeOffs.addAll(availability.timeOffs)
            acceptingBookings.value = availability.acceptingBookings
            // Null or unparsable zone IDs fall back to the device zone.
            timeZoneId.value = parseZoneId(availability.timeZone)
            // Set only after every field is copied; on failure the screen stays on the error view.
            loaded.value = true
        } catch (e: Exception) {
            error.value = e.message ?: "Failed to load availability"
        }
    }
    if (!loaded.value) {
        if (error.value != null) {
            // Bumping the trigger restarts the LaunchedEffect keyed on it, retrying the load.
            ErrorMessage(message = error.value!!, onRetry = { savedTrigger.value++ })
        } else {
            LoadingIndicator()
        }
        // Nothing else is composed until the first load succeeds.
        return
    }
    val zoneIdValue = timeZoneId.value
    // Makes the chosen zone available to descendants through zoneIdLocal.
    CompositionLocalProvider(zoneIdLocal provides zoneIdValue) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Accepting bookings", modifier = Modifier.weight(1f))
                Switch(checked = acceptingBookings.value, onCheckedChange = { acceptingBookings.value = it })
            }
            TextButton(onClick = { showTimeZonePicker.value = true }) {
                Text("Time zone: ${timeZoneId.value.id}")
            }
            weekDays.forEach { (day, name) ->
                DaySchedule(name, savedAvailabilities.getValue(day)) { saveMessage.value = null }
            }
            timeOffs.forEach { timeOff -> Text(timeOff.toString()) }
            TextButton(onClick = { showTimeOffDialog.value = true }) { Text("Add time off") }
            saveError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            saveMessage.value?.let { Text(it) }
            Button(
                enabled = !isSaving.value,
                onClick = {
                    scope.launch {
                        // Disables the Save button until the call finishes, preventing overlapping
                        // saves.
                        isSaving.value = true
                        saveError.value = null
                        try {
                            repository.saveAvailability(
                                savedAvailabilities.mapValues { it.value.toList() },
                                acceptingBookings.value,
                                timeZoneId.value.id
                            )
                            saveMessage.value = "Availability saved"
                            snackbar.show("Availability saved")
                        } catch (e: Exception) {
                            saveError.value = e.message
                        } finally {
                            isSaving.value = false
                        }
                    }
                }
            ) { Text("Save") }
        }
    }
    if (showTimeZonePicker.value) {
        TimeZonePicker(
            selectedTimeZoneId = timeZoneId.value,
            onDismiss = { showTimeZonePicker.value = false },
            onSelected = { id ->
                timeZoneId.value = parseZoneId(id)
                showTimeZonePicker.value = false
                snackbar.show("Time zone updated")
            }
        )
    }
    if (showTimeOffDialog.value) {
        DateSection(
            timeZoneId = timeZoneId.value,
            onDismiss = { showTimeOffDialog.value = false },
            onAddTimeOff = { timeOff ->
                timeOffs.add(timeOff)
                showTimeOffDialog.value = false
                snackbar.show("Time off added")
            }
        )
    }
}

@Composable
fun DaySchedule(day: String, ranges: SnapshotStateList<TimeRange>, onToggle: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .animateContentSize()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(day, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            Switch(
                checked = ranges.isNotEmpty(),
                onCheckedChange = { checked ->
                    if (checked) ranges.add(TimeRange("09:00", "17:00")) else ranges.clear()
                    onToggle()
                }
            )
        }
        ranges.forEachIndexed { index, range ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TimePicker(value = range.start, modifier = Modifier.weight(1f)) {
                    // Replacing the element by index, instead of mutating it, is what lets the
                    // SnapshotStateList trigger recomposition.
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
            // Times are zero-padded "HH:mm" strings, so text order matches clock order ("09:00" <
            // "17:00"). An end equal to the start is flagged too.
            if (range.end <= range.start) {
                Text(
                    "End must be after start",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        AnimatedVisibility(
            visible = ranges.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            TextButton(onClick = { ranges.add(TimeRange("09:00", "17:00")) }) {
                Text("Add hours")
            }
        }
    }
}

@Composable
fun PayoutsContent(onHours: () -> Unit, onPayouts: () -> Unit) {
    val repository = LocalAppContainer.current.repository
    val state = remember { mutableStateOf<List<Triple<String, Boolean, () -> Unit>>?>(null) }
    LaunchedEffect(Unit) {
        state.value = listOf(
            Triple("Set your hours", repository.hasAvailability(), onHours),
            Triple("Set up payouts", repository.hasPayoutAccount(), onPayouts)
        )
    }
    // Nothing is drawn until both checks have returned.
    val accounts = state.value ?: return
    val done = accounts.count { it.second }
    AnimatedVisibility(
        visible = done < accounts.size,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("$done of ${accounts.size} steps done", style = MaterialTheme.typography.titleMedium)
                accounts.filter { !it.second }.forEach { (label, _, action) ->
                    TextButton(onClick = action) { Text(label) }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePicker(value: String, modifier: Modifier, onChange: (String) -> Unit) {
    val showDialog = remember { mutableStateOf(false) }
    OutlinedButton(onClick = { showDialog.value = true }, modifier = modifier) {
        Text(value)
    }
    if (showDialog.value) {
        // Expects "H:M" with integer parts; any other shape throws here. hour % 24 turns 24 into
        // 0.
        val parts2 = value.split(":").map { it.toInt() }
        val hour = parts2[0]
        val minute = parts2[1]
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSection(timeZoneId: ZoneId, onDismiss: () -> Unit, onAddTimeOff: (TimeOff) -> Unit) {
    val repository = LocalAppContainer.current.repository
    val scope = rememberCoroutineScope()
    // Holds today's date in timeZoneId, the cutoff for selectable dates.
    val month = LocalDate.now(timeZoneId)
    // Dates before today in the given zone cannot be picked
    val selectableDates = object : SelectableDates {
        // The picker reports the chosen day as UTC midnight millis, so it is read back in UTC to
        // get the calendar date shown. That date is then compared with today in the chosen zone.
        override fun isSelectableDate(utcTimeMillis: Long): Boolean =
            !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isBefore(month)
    }
    val datePickerState = rememberDatePickerState(selectableDates = selectableDates)
    val isSaving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf<String?>(null) }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = datePickerState.selectedDateMillis != null && !isSaving.value,
                onClick = {
                    val millis = datePickerState.selectedDateMillis
                    if (millis != null) {
                        // Converted in UTC for the same reason, so the device offset cannot shift
                        // the stored date by a day.
                        val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        scope.launch {
                            isSaving.value = true
                            saveError.value = null
                            try {
                                // onAddTimeOff runs only after the repository call returns, so the
                                // dialog stays open and shows the error on failure.
                                onAddTimeOff(repository.addTimeOff(date, timeZoneId.id))
                            } catch (e: Exception) {
                                saveError.value = e.message
                            } finally {
                                isSaving.value = false
                            }
                        }
                    }
                }
            ) { Text("Add") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    ) {
        DatePicker(state = datePickerState)
        Text("Time zone: ${timeZoneId.id}", modifier = Modifier.padding(horizontal = 24.dp))
        saveError.value?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 24.dp))
        }
    }
}

@Composable
fun TimeZonePicker(selectedTimeZoneId: ZoneId, onDismiss: () -> Unit, onSelected: (String) -> Unit) {
    val searchQuery = remember { mutableStateOf("") }
    val popularTimeZones = remember {
        // The device zone is listed first and excluded from the sorted rest, so it appears once.
        val localId = ZoneId.systemDefault().id
        val all2 = ZoneId.getAvailableZoneIds()
        val baseIds = all2
            .filter { id -> id.contains('/') && !id.startsWith("Etc/") && !id.startsWith("SystemV/") && id != localId }
            .sorted()
        listOf(localId) + baseIds
    }
    val items = remember(searchQuery.value) {
        // Spaces become underscores so "new york" matches "America/New_York".
        val query = searchQuery.value.trim().replace(' ', '_')
        if (query.isEmpty()) popularTimeZones else
            popularTimeZones.filter { id -> id.contains(query, ignoreCase = true) }
    }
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
                if (items.isEmpty()) {
                    Text("No time zones found")
                } else {
                    LazyColumn {
                        items(items) { id ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onSelected(id) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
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
 * Null or any ID ZoneId.of rejects yields the device zone instead of throwing.
 */
fun parseZoneId(id: String?): ZoneId = try {
    ZoneId.of(id ?: ZoneId.systemDefault().id)
} catch (_: Throwable) {
    ZoneId.systemDefault()
}

/**
 * Static local: changing the provided zone recomposes the whole subtree that reads it. Defaults to
 * the device zone.
 */
val zoneIdLocal = staticCompositionLocalOf<ZoneId> { parseZoneId(ZoneId.systemDefault().id) }
/**
 * Display order starts on Monday; Sunday is keyed 0, Monday to Saturday 1 to 6.
 */
val weekDays = listOf(1 to "Monday", 2 to "Tuesday", 3 to "Wednesday", 4 to "Thursday", 5 to "Friday", 6 to "Saturday", 0 to "Sunday")
