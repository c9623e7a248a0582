package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.google.crypto.tink.shaded.protobuf.i0_2
import kotlinx.coroutines.CoroutineScope

class ResetScaleCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns the value to 1 using the spec from i0_2.s(), with no skip flag.
        animatable.animateTo(
            1f,
            i0_2.s()
        )
    }
}
