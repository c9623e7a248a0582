/*
 * Converts an inclusive day range into instants in the given zone, submits it, then reports the
 * new time off through onAdded or puts a message in error.
 */
package availability

import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.auth.AuthRepository
import app.data.model.TimeOffRequest
import app.data.model.TimeOff
import java.time.LocalDate
import java.time.ZoneId

internal suspend fun addTimeOff(
    repository: AuthRepository,
    from: LocalDate,
    zone: ZoneId,
    to: LocalDate,
    onAdded: (TimeOff) -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    val startIso = from.atStartOfDay(zone).toInstant().toString()
    // The end is midnight after the last day, so that day is included; when from equals to, the
    // range covers one whole day.
    val endIso = to.plusDays(1).atStartOfDay(zone).toInstant().toString()
    repository.addTimeOff(TimeOffRequest(startIso, endIso)).fold(
        onSuccess = {
            onAdded(it)
        },
        onFailure = {
            error.value =
                if (it is ApiException && it.errorCode == "CLASSES_BOOKED") {
                    "${it.message} Open Classes to cancel them."
                } else {
                    it.message
                }
        },
    )
    // This runs after either outcome, so busy is cleared on success and on failure.
    busy.value = false
}
