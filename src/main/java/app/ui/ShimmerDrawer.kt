/*
 * Draw callback whose highlight band position comes from a State read during each draw.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the canvas with [backgroundColor] and draws a gradient band
 * (transparent, [accentColor], transparent) whose centre follows the progress.
 */
class ShimmerDrawer(
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val progressState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRect(backgroundColor)
            val segment = listOf(
                Color.Transparent,
                accentColor,
                Color.Transparent
            )
            val segmentWidth = size.width
            val progress = progressState.value
            // The gradient spans one canvas width, centred at progress × width: on a 100 px
            // canvas, progress 0.5 centres the accent at 50 with ends at 0 and 100, while progress
            // 0 centres it on the left edge, so half the band falls off-canvas.
            val sweepX = progress * segmentWidth
            val gradientStart = Offset(sweepX - segmentWidth / 2f, 0f)
            val gradientEnd = Offset(segmentWidth / 2f + sweepX, size.height)
            drawRect(
                Brush.linearGradient(segment, gradientStart, gradientEnd)
            )
        }
    }
}
