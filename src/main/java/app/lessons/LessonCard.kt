/*
 * Renders one lesson series as a card with a title row, a schedule line and, unless the series is
 * "cancelled", booking details and Pause/Resume and Stop buttons. The card keeps no state of its
 * own. It reads and writes the MutableState holders its caller passes in. busySeriesId disables
 * the buttons while an action on this series runs, and cancelTarget hands the Stop choice back to
 * the caller. Pause and Resume both call changeSeriesStatus and differ only in the pause flag.
 */
package app.lessons

import app.time.TimeFormats
import app.ui.HapticFeedbackHelper
import app.ui.StatusBadge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthRepository
import app.data.model.Series
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.LessonCard(
    lesson: Series,
    scope: CoroutineScope,
    haptics: HapticFeedbackHelper,
    repository: AuthRepository,
    busySeriesId: MutableState<Int?>,
    actionError: MutableState<String?>,
    reloadKey: MutableState<Int>,
    cancelTarget: MutableState<Series?>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null teacherName leaves an empty name after the separator, so the title reads like
            // "Maths · ".
            Text(
                "${lesson.subject} · ${lesson.teacherName ?: ""}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            StatusBadge(lesson.status)
        }
        // Uses nextClassAt first, then anchorStart. If formatting gives null, it builds the line
        // from the weekday index into dayNames. An index outside dayNames gives an empty day name,
        // for example "s at 10:00".
        val schedule = TimeFormats.formatDayAndTime(lesson.nextClassAt ?: lesson.anchorStart)
            ?: "${TimeFormats.dayNames.getOrNull(lesson.weekday) ?: ""}s at ${lesson.startTimeLocal ?: ""}"
        Text("$schedule with ${lesson.studentName ?: ""}", style = MaterialTheme.typography.bodyMedium)
        // A cancelled series shows only its title and schedule, with no actions.
        if (lesson.status != "cancelled") {
            Text(
                if (lesson.nextClassAt != null) "Next: ${lesson.nextClassAt?.let { TimeFormats.formatDateTime(it) }} · ${lesson.upcomingCount ?: 0} booked" else "No upcoming lessons booked",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the card whose id matches busySeriesId is disabled. Cards for other series
                // stay clickable.
                val busy = busySeriesId.value == lesson.id
                val active = lesson.status == "active"
                // Any status other than "active" gets Resume, because "cancelled" was already
                // excluded above.
                if (active) {
                    OutlinedButton(
                        onClick = { changeSeriesStatus(lesson, repository, scope, busySeriesId, actionError, haptics, reloadKey, pause = true) },
                        enabled = !busy
                    ) { Text("Pause") }
                } else {
                    OutlinedButton(
                        onClick = { changeSeriesStatus(lesson, repository, scope, busySeriesId, actionError, haptics, reloadKey, pause = false) },
                        enabled = !busy
                    ) { Text("Resume") }
                }
                // Stop only sets cancelTarget. No request is sent from this card. The label is
                // ButtonContentLambda index 27, which follows Pause (25) and Resume (26).
                TextButton(onClick = { cancelTarget.value = lesson }, enabled = !busy) { Text("Stop", color = MaterialTheme.colorScheme.error) }
            }
            if (lesson.status == "paused") {
                Text(
                    "Paused: lessons already booked still go ahead.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
