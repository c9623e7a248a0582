/*
 * Holds one immutable snapshot of the booking screen. FormViewModel replaces it with copies that
 * cover load status, the chosen student, date and slot, submit flags and the finished booking.
 */
package app.billing

import app.model.ContentWrapper
import app.model.ItemWrapper
import app.model.Slot
import app.model.Student
import app.model.Teacher
import app.model.WeeklyBooking
import java.time.LocalDate

/**
 * slotsLoading tracks only the slot fetch and is kept apart from loading, which covers the whole
 * page.
 */
data class BookUi(
    val loading: Boolean,
    val loadError: String?,
    val teacher: Teacher?,
    val students: List<Student>,
    val defaultCard: ContentWrapper?,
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
    val booked: ItemWrapper?,
    val bookedWeekly: WeeklyBooking?,
)
