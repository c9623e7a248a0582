/*
 * Draws a circle whose radius grows with progress, then strokes a check mark cut to the
 * drawProgress fraction of its length. Both animatables are read on every call, so animating them
 * and redrawing changes the picture.
 */
package app.ui

import android.graphics.PathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawCheckmark(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val backgroundColor: Color,
    private val drawProgress: Animatable<Float, AnimationVector1D>,
    private val checkColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Half the smaller side keeps the circle in bounds: a 100x60 area gives radius 30, and
        // progress 0.5 draws radius 15.
        val radius = scope.size.minDimension / 2
        scope.drawCircle(color = backgroundColor, radius = radius * progress.value)
        val path = Path().apply {
            // Points are fractions of width and height, so the check scales with the drawing area.
            moveTo(scope.size.width * 0.28f, scope.size.height * 0.52f)
            lineTo(scope.size.width * 0.44f, scope.size.height * 0.67f)
            lineTo(scope.size.width * 0.73f, scope.size.height * 0.36f)
        }
        // Passing false keeps the path open, so the measured length has no closing segment.
        val pathMeasure = PathMeasure().apply { setPath(path.asAndroidPath(), false) }
        val drawPath = Path()
        val length = pathMeasure.length
        // Only the animated fraction of the check mark is drawn.
        pathMeasure.getSegment(0f, length * drawProgress.value, drawPath.asAndroidPath(), true)
        scope.drawPath(
            path = drawPath,
            color = checkColor,
            style = Stroke(
                width = scope.size.minDimension * 0.08f,
                cap = StrokeCap.Round
            )
        )
    }
}
