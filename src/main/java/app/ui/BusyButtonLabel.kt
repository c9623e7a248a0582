/*
 * Feeds the three constructor values to AnimatedContent, which renders each state through
 * AnimatedStatusContent.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Button content that animates between the plain label and the busy state. */
class BusyButtonLabel(
    private val label: String,
    private val subtitle: String?,
    private val busy: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Triple equality decides transitions: changing any one of the three values cross-fades
        // old and new content, while equal values recompose without a fade.
        AnimatedContent(
            targetState = Triple(busy, label, subtitle),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "button",
        ) { target ->
            AnimatedStatusContent.contentTransition(this, target)
        }
    }
}
