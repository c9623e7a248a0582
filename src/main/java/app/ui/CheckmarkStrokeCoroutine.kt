/*
 * Suspending block that animates a shared Animatable to 1, or returns at once and leaves the value
 * untouched when animation is skipped.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The success badge's check mark: after 180 ms it draws the stroke in (DrawCheckmark's drawProgress). */
class CheckmarkStrokeCoroutine(
    private val skipAnimation: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (skipAnimation) return
        delay(180L)
        // Damping ratio 1 is critical damping, so the stroke reaches 1 without overshooting,
        // unlike the bouncier circle spring.
        val spring = spring<Float>(
            dampingRatio = 1f,
            stiffness = 400f,
            visibilityThreshold = null
        )
        animatable.animateTo(1f, spring)
    }
}
