/*
 * Packs several UI callbacks into one no-argument function. kind picks the branch, and each branch
 * casts source, callback and target to the types it needs, so a wrong combination fails with
 * ClassCastException only when invoked. The branches close pickers, update booking state or launch
 * coroutines.
 */
package app.notifications

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import availability.CompleteClassHandler
import availability.TeacherClassesViewModel
import app.data.model.Booking
import app.data.model.NotificationItem
import app.data.model.ZoneSlot
import app.lessons.BookViewModel
import app.lessons.CancelClassCoroutine
import app.lessons.ParentClassesViewModel
import app.ui.HapticFeedbackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DeferredActionFunction(
  private val source: Any?,
  private val callback: Any?,
  private val target: Any?,
  private val kind: Int
) : () -> Unit {
  /**
   * Note the swapped order: date becomes target and showPicker becomes callback, with kind 1.
   */
  constructor(pickerState: DatePickerState, date: MutableState<*>, showPicker: MutableState<*>) : this(pickerState, showPicker, date, 1)
  override fun invoke() { when (kind) {
    // Kind 0 takes the repository from callback and the list state from target. The coroutine runs
    // in the given scope, and invoke returns before it finishes.
    0 -> { val scope = source as CoroutineScope; val state = target as MutableState<List<NotificationItem>?>; val repo = callback as AuthRepository; scope.launch { MarkAllReadCoroutine(repo, state).invoke() } }
    1 -> { val pickerState = source as DatePickerState; val date = target as MutableState<Any?>; val showPicker = callback as MutableState<Any?>
    // Picker millis mark UTC midnight of the chosen day, so converting in UTC keeps that calendar
    // date. A null selection leaves date untouched but still closes the picker.
    pickerState.selectedDateMillis?.let { date.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
    showPicker.value = false }
    2 -> { val pickerState = source as DatePickerState; val showPicker = target as MutableState<Any?>; val viewModel = callback as BookViewModel
    pickerState.selectedDateMillis?.let { millis ->
      val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
      // The slot is cleared because it belonged to the previous date, and this update comes before
      // reloadSlots so the reload sees the new date.
      viewModel.uiState.update { it.copy(date = date, slot = null) }
      viewModel.reloadSlots()
    }
    showPicker.value = false }
    3 -> { val haptics = source as HapticFeedbackHelper; val viewModel = callback as BookViewModel
    haptics.perform(); viewModel.uiState.update { it.copy(slot = target as ZoneSlot) } }
    // target is cleared right after the launch, without waiting for the cancellation to finish.
    4 -> { val viewModel = source as ParentClassesViewModel; val b = callback as Booking; viewModel.viewModelScope.launch { CancelClassCoroutine(viewModel, b).invoke() }; (target as MutableState<Any?>).value = null }
    5 -> { val pickerState = source as TimePickerState; val showPicker = target as MutableState<Any?>; val onTime = callback as Function1<String, Unit>
    // Minutes round down to a quarter hour: 9:44 gives 44 / 15 * 15 = 30, so onTime receives
    // 09:30.
    run { val hour = pickerState.hour; val minute = pickerState.minute / 15 * 15; onTime.invoke(String.format("%02d:%02d", hour, minute)) }
    showPicker.value = false }
    else -> { val viewModel = source as TeacherClassesViewModel; val b = callback as Booking; viewModel.viewModelScope.launch { CompleteClassHandler(viewModel, b).invoke() }; (target as MutableState<Any?>).value = null }
  } }
}
