/*
 * Holds the whole state of the lesson booking form as one immutable snapshot. BookViewModel
 * creates it, replaces it with copies on each change and exposes it as a StateFlow for the screen
 * to read.
 */
package app.lessons

import app.data.model.Booking
import app.data.model.PaymentMethod
import app.data.model.RecurringResponse
import app.data.model.Slot
import app.data.model.Student
import app.data.model.TeacherProfile
import java.time.LocalDate

data class BookUi(
    val loading: Boolean,
    val loadError: String?,
    val teacher: TeacherProfile?,
    val students: List<Student>,
    val defaultCard: PaymentMethod?,
    val studentId: Int?,
    val subject: String?,
    val date: LocalDate,
    val slots: List<Slot>,
    val slotsLoading: Boolean,
    val slot: Slot?,
    val online: Boolean,
    val payAfterWithCard: Boolean,
    val submitting: Boolean,
    val error: String?,
    val outstandingBlock: Boolean,
    val repeatWeekly: Boolean,
    val stage: String?,
    val booked: Booking?,
    val bookedWeekly: RecurringResponse?,
)
