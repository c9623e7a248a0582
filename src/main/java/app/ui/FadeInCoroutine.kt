package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/** Fades the success screen's text in: its alpha springs from 0 to 1. */
class FadeInCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns the value to 1 with a spring (damping 1, stiffness 200).
        animatable.animateTo(
            1f,
            spring(dampingRatio = 1f, stiffness = 200f)
        )
    }
}
