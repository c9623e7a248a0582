package app.lessons

import app.data.model.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Cancels a booking and reports the outcome in the parent's class list state. */
internal class CancelClassCoroutine(
    val viewModel: ParentClassesViewModel,
    val classData: Booking,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        val repo = viewModel.repo
        // Only one busy id is held, so a second cancel started meanwhile replaces it.
        state.update { it.copy(busyClassId = classData.id) }
        repo.cancelBooking(
                classData.id,
                "Cancelled by parent in app",
        ).onSuccess { booking ->
            state.update {
                // The refund wording appears only when refundDue is exactly true. Null and
                // false both give the plain message.
                it.copy(
                        message = if (booking.refundDue == true)
                            "Class cancelled. Your refund will be processed by LearnLoop."
                        else "Class cancelled.",
                        busyClassId = null,
                )
            }
            // Runs only after success. busyClassId is already cleared by this point.
            viewModel.refresh()
        }.onFailure { exception ->
            state.update {
                // A failure leaves the list as it was and only clears the busy marker.
                it.copy(
                        message = exception.message,
                        busyClassId = null,
                )
            }
        }
    }
}
