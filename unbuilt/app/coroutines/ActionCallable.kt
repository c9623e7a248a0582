/*
 * Runs one of several UI callbacks selected by _kind. Each branch casts the three stored values to
 * the types it expects, so each caller must pass values that match its kind. The date branches
 * turn a picked epoch-millisecond value into a UTC date before storing it. The delete branches
 * launch the deletion in the view model's scope and clear a state at once. Every branch returns
 * Unit.
 */
package app.coroutines

import M.E1_2
import M.v5

import P.c0_2

import androidx.lifecycle.viewModelScope

import app.billing.FormViewModel
import app.billing.ItemsViewModel
import app.data.Repository
import app.items.ItemListViewModel
import app.model.ItemWrapper
import app.model.TimeSlot
import app.ui.SheetController

import java.time.Instant
import java.time.ZoneOffset

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Function object whose action is selected by [_kind]; its values are [_p0], [_p1] and [_p2]. */
class ActionCallable(val _p0: Any?, val _p1: Any?, val _p2: Any?, val _kind: Int) : Function0<Any?> {
    /**
     * Swaps the last two arguments so that kind 1 finds the visibility state in _p1 and the date
     * state in _p2.
     */
    constructor(picker: E1_2, date: c0_2<Any?>, visible: c0_2<Any?>) : this(picker, visible, date, 1)

    override fun invoke(): Any? {
        when (_kind) {
            0 -> {
                val state = _p2 as c0_2<Any?>
                val repository = _p1 as Repository
                (_p0 as N2.e_2).launch { defaultTimes(repository, state) }
            }
            1 -> {
                val timeMillis = (_p0 as E1_2).c()
                if (timeMillis != null) {
                    // The milliseconds are read in UTC, so 0 becomes 1970-01-01 whatever the
                    // device zone.
                    val localDate = Instant.ofEpochMilli(timeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                    (_p2 as c0_2<Any?>).setValue(localDate)
                }
                (_p1 as c0_2<Any?>).setValue(false)
            }
            2 -> {
                val timeMillis = (_p0 as E1_2).c()
                if (timeMillis != null) {
                    val localDate = Instant.ofEpochMilli(timeMillis).atZone(ZoneOffset.UTC).toLocalDate()
                    val viewModel = _p1 as FormViewModel
                    // The chosen slot is cleared in the same update as the date, and refresh runs
                    // only after the state holds the new date.
                    viewModel.uiState.update { it.copy(date = localDate, selectedSlot = null) }
                    viewModel.refresh()
                }
                (_p2 as c0_2<Any?>).setValue(false)
            }
            3 -> {
                (_p0 as SheetController).hide()
                (_p1 as FormViewModel).uiState.update { it.copy(selectedSlot = _p2 as TimeSlot?) }
            }
            4 -> {
                val viewModel = _p0 as ItemsViewModel
                val item = _p1 as ItemWrapper
                // The deletion runs asynchronously, and the state below is cleared without waiting
                // for it.
                viewModel.viewModelScope.launch { viewModel.delete(item) }
                (_p2 as c0_2<Any?>).setValue(null)
            }
            5 -> {
                // Example: d() giving 9 and a minute of 37 yields 37 / 15 * 15 = 30, so the
                // callback receives "09:30".
                val picker = _p0 as v5
                // Minutes rounded down to a quarter hour
                val minute = picker.e.d() / 15 * 15
                (_p1 as (Any?) -> Any?).invoke(String.format("%02d:%02d", picker.d(), minute))
                (_p2 as c0_2<Any?>).setValue(false)
            }
            else -> {
                val viewModel = _p0 as ItemListViewModel
                val item = _p1 as ItemWrapper
                viewModel.viewModelScope.launch { viewModel.delete(item) }
                (_p2 as c0_2<Any?>).setValue(null)
            }
        }
        return Unit
    }
}
