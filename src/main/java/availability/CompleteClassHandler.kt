/*
 * Marks one booked class as complete on the server and turns the result into state in
 * TeacherClassesViewModel's shared _ui flow. handle first flags the booking as completing, then
 * calls repo.completeClass. Every outcome clears that flag and sets either message or
 * attendanceProblem. A success also calls loadClasses, so the class list is fetched again.
 */
package availability

import app.api.ApiException
import app.data.model.Booking
import app.time.TimeFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CompleteClassHandler(
    private val viewModel: TeacherClassesViewModel,
    private val booking: Booking,
) {
    suspend fun handle(scope: CoroutineScope) {
        // Flags this booking id as busy; each branch below sets completing back to null.
        viewModel._ui.update { it.copy(completing = booking.id) }
        viewModel.repo.completeClass(booking.id)
            .onSuccess { result ->
                val status = result.status
                // Falls back to the class's currency when the result has no earning or no currency.
                val currency = result.earning?.currency ?: booking.currency
                // a JSON null arrives as a JsonNull element, not as null
                if (status != null && status.toString() != "null") {
                    // With a status present, the net amount is formatted in the currency chosen
                    // above and reported as sent to the Stripe account.
                    val amount = result.earning?.netAmount
                    val formatted = TimeFormats.formatCurrency(amount, currency)
                    viewModel._ui.update {
                        it.copy(completing = null, message = "Class completed — $formatted sent to your Stripe account")
                    }
                } else {
                    val amount = result.earning?.netAmount
                    // Without a status, a charge with status "failed" takes priority over any
                    // earning, so the message says payment waits on the parent.
                    if (result.charge?.status == "failed") {
                        viewModel._ui.update {
                            it.copy(
                                completing = null,
                                message = "Class completed. The parent's card was declined — you'll be paid as soon as they settle.",
                            )
                        }
                    } else if (amount != null) {
                        // Reached only with a net amount and no failed charge; the amount is
                        // reported as released to the balance.
                        val formatted = TimeFormats.formatCurrency(amount, result.earning?.currency ?: currency)
                        viewModel._ui.update {
                            it.copy(completing = null, message = "Class completed — $formatted released to your balance")
                        }
                    } else {
                        viewModel._ui.update { it.copy(completing = null, message = "Class completed") }
                    }
                }
                // Only a successful update reloads the class list.
                viewModel.loadClasses()
            }
            .onFailure { error ->
                val problem = error as? ApiException
                viewModel._ui.update {
                    // Only an ApiException with errorCode ATTENDANCE_REQUIRED goes to
                    // attendanceProblem. Any other failure, from the API or not, puts its message
                    // into message.
                    if (problem?.errorCode == "ATTENDANCE_REQUIRED") {
                        // The server's reason goes to attendanceProblem instead of message.
                        it.copy(completing = null, attendanceProblem = problem.message)
                    } else {
                        it.copy(completing = null, message = error.message)
                    }
                }
            }
    }
}
