/*
 * Books a lesson through the view model's repository, either as a single class or, when recurring
 * is true, as a recurring series. Both paths turn the result into the same pair shape: the first
 * slot holds the recurring response and the second holds the single booking, with the unused slot
 * null. A failed Result passes through map unchanged.
 */
package app.lessons

import app.data.model.Booking
import app.data.model.CreateClassRequest
import app.data.model.RecurringRequest
import app.data.model.RecurringResponse
import app.data.model.Slot

class CreateBookingCoroutine(
    val recurring: Boolean,
    val viewModel: BookViewModel,
    val studentId: Int,
    val subject: String,
    val slot: Slot,
    val mode: String,
    val useCard: Boolean
) {
    suspend operator fun invoke(): Result<Pair<RecurringResponse?, Booking?>> {
        val repo = viewModel.repository
        return if (!recurring) {
            // useCard picks the payment method string sent with the single class: true sends
            // "card", false sends "prepay".
            repo.bookClass(
                CreateClassRequest(
                    viewModel.teacherId,
                    studentId,
                    subject,
                    slot.start,
                    slot.end,
                    if (useCard) "card" else "prepay",
                    mode
                )
            ).map { Pair(null, it) }
        } else {
            // The recurring request sends no end time and no payment method, so useCard and
            // slot.end do not apply here.
            repo.createRecurring(
                RecurringRequest(
                    subject,
                    viewModel.teacherId,
                    slot.start,
                    studentId,
                    mode
                )
            ).map { Pair(it, null) }
        }
    }
}
