package app.classroom

import androidx.lifecycle.viewModelScope
import app.api.ApiException
import kotlinx.serialization.json.JsonPrimitive
import app.time.TimeFormats
import app.ui.UiState
import app.ui.ErrorState
import app.ui.ValueData
import kotlinx.coroutines.launch

suspend fun joinClassroom(viewModel: ClassroomViewModel) {
    // Show the initial state while the request runs.
    viewModel.stateFlow.value = UiState.Loading
    val outcome = viewModel.repository.joinClass(viewModel.classroomId)
    val thrown = outcome.exceptionOrNull()
    viewModel.stateFlow.value = if (thrown != null) {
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
                    // Stays null when the body lacks opensAt or it is not a JsonPrimitive.
                    val opensAt = (apiError.responseBody?.get("opensAt") as? JsonPrimitive)?.content
                    val base = apiError.message
                    // The time is appended only when opensAt exists and the message mentions "opens";
                    // otherwise the server message shows unchanged.
                    if (opensAt != null && base.contains("opens", ignoreCase = false)) {
                        "$base. It opens at ${TimeFormats.formatDateTime(opensAt)}."
                    } else {
                        base
                    }
                }
                else -> apiError.message
            }
            ErrorState(displayedMessage)
        }
    } else {
        ValueData(outcome.getOrThrow())
    }
}

/**
 * ClassroomRoom's viewModel.join(): runs [joinClassroom] in the view model's scope, since the
 * effect that calls it restarts (and would cancel the request) as soon as it resets its flag.
 */
fun ClassroomViewModel.join() {
    viewModelScope.launch { joinClassroom(this@join) }
}
