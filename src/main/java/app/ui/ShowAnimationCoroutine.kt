package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/** The success badge's circle: it springs to full size with a bounce (DrawCheckmark's progress). */
class ShowAnimationCoroutine(
    private val skipAnimation: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When skipping, nothing moves the value, so it stays where it already is.
        if (skipAnimation) return
        // A damping ratio below 1 overshoots 1 and bounces before settling.
        val spring = spring<Float>(dampingRatio = 0.5f, stiffness = 200f, visibilityThreshold = null)
        animatable.animateTo(1f, spring)
    }
}
