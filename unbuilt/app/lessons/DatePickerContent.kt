/*
 * Draws a Material3 DatePicker bound to the held state, with the mode toggle hidden so users
 * cannot switch to text entry. The selection lands in selectedDateMillis, which ContentLambda's
 * date confirm buttons read.
 */
package app.lessons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerContent(
    val picker: DatePickerState,
    val variant: Int,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        DatePicker(state = picker, showModeToggle = false)
    }
}
