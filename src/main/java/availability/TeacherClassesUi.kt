/*
 * Groups the bookings load state with the optional completing, message and attendance-problem
 * values.
 */
package availability

import app.data.model.Booking
import app.ui.UiState

data class TeacherClassesUi(
    val state: UiState<List<Booking>>,
    val completing: Int?,
    val message: String?,
    val attendanceProblem: String?,
)
