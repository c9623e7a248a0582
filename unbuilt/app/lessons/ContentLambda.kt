/*
 * Draws one of several small UI pieces, chosen by kind: confirm buttons for date, time, lesson and
 * availability pickers, a switch, or a search field over a list. The fields data, callback and
 * state are untyped, and each branch casts them to the types it expects. A kind paired with values
 * of the wrong type fails with ClassCastException, either while composing or on click. Confirm
 * buttons set a Boolean state to false to hide their picker, then pass the result on.
 */
package app.lessons

import M.v5
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.UiController
import availability.AvailabilityTexts
import availability.AvailabilityViewModel
import availability.TimeTexts
import model.Lesson
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Casts to generic types such as MutableState<LocalDate?> are not checked at runtime because of
 * type erasure. A wrong element type surfaces only later, when the value is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val data: Any,
    val callback: Any,
    val state: MutableState<*>,
    val kind: Int,
) {

    /**
     * Builds kind 0: data is the picker state, callback is the selected-date state and state is
     * the show flag.
     */
    constructor(datePickerState: DatePickerState, selectedDate: MutableState<*>, showPicker: MutableState<*>) :
        this(datePickerState, selectedDate, showPicker, 0)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Confirm button of the birth date picker.
            0 -> {
                val datePickerState = data as DatePickerState
                val selectedDate = callback as MutableState<LocalDate?>
                val showPicker = state as MutableState<Boolean>
                TextButton(
                    onClick = {
                        selectedDate.value = datePickerState.selectedDateMillis?.let {
                            // The picker's millis are converted at UTC, so the chosen calendar day
                            // is kept. For example, 0 gives 1970-01-01 and 86400000 gives
                            // 1970-01-02. A null selection clears any earlier date instead of
                            // keeping it.
                            Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                        }
                        showPicker.value = false
                    },
                    content = AddChildTexts.buttonLabel,
                )
            }
            // Hides the picker first, then hands the raw millis, which may be null, to the view
            // model.
            1 -> {
                val datePickerState = data as DatePickerState
                val viewModel = callback as LessonsViewModel
                TextButton(
                    onClick = {
                        (state as MutableState<Boolean>).value = false
                        viewModel.onDatePicked(datePickerState.selectedDateMillis)
                    },
                    content = LessonTexts.dateButtonLabel,
                )
            }
            2 -> {
                // Here state holds the whole LessonsUiState, not a Boolean. The switch shows only
                // what that state says, so it flips only once onCheckedChange leads to a new state
                // value.
                val checked = (state.value as LessonsUiState).isChecked
                val controller = data as UiController
                val viewModel = callback as LessonsViewModel
                Switch(
                    checked = checked,
                    onCheckedChange = { viewModel.onCheckedChange(it, controller) },
                )
            }
            3 -> {
                val actions = data as LessonActions
                val lesson = callback as Lesson
                TextButton(
                    onClick = {
                        (state as MutableState<Boolean>).value = false
                        actions.onConfirm(lesson)
                    },
                    content = LessonTexts.buttonLabel,
                )
            }
            4 -> {
                // The whole picker-state object goes to onPicked, not an extracted value.
                val pickerState = data as v5
                val onPicked = callback as (v5) -> Unit
                TextButton(
                    onClick = {
                        (state as MutableState<Boolean>).value = false
                        onPicked(pickerState)
                    },
                    content = TimeTexts.buttonLabel,
                )
            }
            // Search field with a scrollable list of options to pick from.
            5 -> {
                // This branch does not filter the list by the query. Options are shown exactly as
                // given in data.
                val query = state as MutableState<String>
                Column {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = AvailabilityTexts.placeholder,
                        singleLine = true,
                    )
                    Spacer(Modifier.height(8.dp))
                    val options = data as List<Any?>
                    val onSelect = callback as (Any?) -> Unit
                    // Capping the list at 360dp makes it scroll within that height instead of
                    // growing with the number of options.
                    LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                        items(options) { option ->
                            Text(
                                option.toString(),
                                modifier = Modifier.fillMaxWidth().clickable { onSelect(option) },
                            )
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 5 lands here as the availability confirm button.
                val viewModel = data as AvailabilityViewModel
                val lesson = callback as Lesson
                TextButton(
                    onClick = {
                        (state as MutableState<Boolean>).value = false
                        viewModel.onConfirm(lesson)
                    },
                    content = AvailabilityTexts.buttonLabel,
                )
            }
        }
    }
}
