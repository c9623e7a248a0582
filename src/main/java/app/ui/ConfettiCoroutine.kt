/*
 * Suspends while a shared Animatable tweens to 2.2 over 2200 ms.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** The confetti burst's clock: the particles' elapsed time, 0 to 2.2 seconds. */
class ConfettiCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = tween<Float>(
            durationMillis = 2200,
            delayMillis = 0,
            easing = FastOutLinearInEasing
        )
        animatable.animateTo(2.2f, spec)
    }
}
