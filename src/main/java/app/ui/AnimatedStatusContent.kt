/*
 * Renders one state of an animated status label from a (busy, title, subtitle) triple;
 * BusyButtonLabel passes each target state here through the shared contentTransition instance.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shows a spinner and the optional subtitle while busy, otherwise the title. */
class AnimatedStatusContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        target: Triple<Boolean, String, String?>,
    ) {
        // The triple's order is fixed by BusyButtonLabel: busy flag first, then the label shown
        // when idle, then the optional text shown while busy.
        val busy = target.first
        val title = target.second
        val subtitle = target.third
        if (busy) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
                // With a null subtitle the busy row holds only the 20 dp spinner, and the title is
                // not shown at all.
                if (subtitle != null) {
                    Spacer(Modifier.padding(start = 12.dp))
                    Text(text = subtitle)
                }
            }
        } else {
            Text(text = title)
        }
    }

    companion object {
        val contentTransition = AnimatedStatusContent()
    }
}
