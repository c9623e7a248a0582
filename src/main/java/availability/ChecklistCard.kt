/*
 * Draws a checklist card: a progress header given the caller's completed count and the step total,
 * then one row per step with a status mark, a label that fills the remaining width, and a setup
 * button for pending steps that have an action.
 */
package availability

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Card
import com.google.crypto.tink.shaded.protobuf.ProgressHeader

/**
 * Card with a progress header and one row per step. Each step is (label, done, action);
 * the action button is only offered for steps that are not done yet.
 */
@Composable
internal fun AnimatedVisibilityScope.ChecklistCard(
    steps: List<Triple<String, Boolean, (() -> Unit)?>>,
    completed: Int,
) {
    Card(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Column(Modifier.padding(16.dp)) {
            // The completed count is used as passed in; it is not counted from the done flags in
            // steps.
            ProgressHeader(completed, steps.size)
            Spacer(Modifier.height(8.dp))
            for ((label, done, action) in steps) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Done and pending steps get different marks and colors: primary for done,
                    // outline for pending.
                    Text(
                        if (done) "\u2713" else "\u25cb",
                        Modifier.width(24.dp),
                        color = if (done) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.outline
                        },
                    )
                    Text(
                        label,
                        Modifier.weight(1f),
                        color = if (done) {
                            // Labels of finished steps are muted with onSurfaceVariant, while
                            // pending ones keep full onSurface contrast.
                            MaterialTheme.colorScheme.onSurfaceVariant
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // A pending step with a null action shows no button, and a done step never
                    // shows one even when it has an action.
                    if (!done && action != null) {
                        TextButton(onClick = action) {
                            Text("Set up")
                        }
                    }
                }
            }
        }
    }
}
