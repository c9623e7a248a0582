package app.lessons

import app.data.model.Booking
import app.data.model.CreateClassRequest
import app.data.model.RecurringRequest
import app.data.model.RecurringResponse
import app.data.model.Slot

class SubmitPaymentCoroutine(
    val prepaid: Boolean,
    val session: BookViewModel,
    val quantity: Int,
    val reference: String,
    val details: Slot,
    val memo: String,
    val useCard: Boolean
) {
    suspend operator fun invoke(): Result<Pair<RecurringResponse?, Booking?>> {
        val repo = session.repository
        // Only one side of the pair is set: a single class goes in the second slot and a recurring
        // booking in the first.
        return if (!prepaid) {
            // The payment method is "card" when useCard is set, otherwise "prepay".
            repo.bookClass(
                CreateClassRequest(
                    session.teacherId,
                    quantity,
                    reference,
                    details.start,
                    details.end,
                    if (useCard) "card" else "prepay",
                    memo
                )
            ).map { Pair(null, it) }
        } else {
            // The recurring request sends no time and no payment method, so useCard and
            // details.time do not apply here.
            repo.createRecurring(
                RecurringRequest(
                    reference,
                    session.teacherId,
                    details.start,
                    quantity,
                    memo
                )
            ).map { Pair(it, null) }
        }
    }
}
