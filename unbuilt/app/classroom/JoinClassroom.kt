package app.classroom

import F2.o_2
import app.api.ApiException
import kotlinx.serialization.json.d_2
import app.time.TimeFormats
import ui.CheckoutResponseSerializer
import app.ui.ErrorState
import app.ui.ValueData

suspend fun joinClassroom(viewModel: ClassroomViewModel) {
    val mutableState = viewModel.stateFlow
    // Show the initial state while the request runs.
    mutableState.f(null, CheckoutResponseSerializer.a)
    val outcome = viewModel.repository.fetchFavorites(viewModel.classroomId)
    val thrown = outcome.exceptionOrNull()
    mutableState.setValue(if (thrown != null) {
        val apiError = thrown as? ApiException
        if (apiError == null) {
            // Other failures show their own message, or generic text when that is null.
            ErrorState(thrown.message ?: "Could not join the classroom")
        } else {
            val httpStatus = apiError.statusCode
            val displayedMessage = when {
                // A 503 replaces the server message with fixed text.
                httpStatus == 503 -> "The classroom isn't switched on yet. Please contact BribeZa."
                httpStatus == 409 -> {
                    // Stays null when the body lacks opensAt or it is not a d_2.
                    val opensAt = (apiError.responseBody?.get("opensAt") as? d_2)?.e()
                    val base = apiError.errorMessage
                    // The time is appended only when opensAt exists and the k0 check passes;
                    // otherwise the server message shows unchanged.
                    if (opensAt != null && o_2.k0(base, "opens", false)) {
                        "$base. It opens at ${TimeFormats.formatDateTime(opensAt)}."
                    } else {
                        base
                    }
                }
                else -> apiError.errorMessage
            }
            ErrorState(displayedMessage)
        }
    } else {
        ValueData(outcome.getOrThrow())
    })
}
