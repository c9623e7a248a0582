/*
 * Plays haptic feedback on a View, picking the API 30 constants where available and older ones
 * otherwise.
 */
package app.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackHelper(
    val view: View,
) {
    fun performConfirmFeedback() {
        val feedback = when {
            // Below API 30 CONFIRM is not available, so a virtual key tap stands in; reject
            // likewise falls back to a long press.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> HapticFeedbackConstants.CONFIRM
            else -> HapticFeedbackConstants.VIRTUAL_KEY
        }
        view.performHapticFeedback(feedback)
    }

    fun performRejectFeedback() {
        val feedback = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> HapticFeedbackConstants.REJECT
            else -> HapticFeedbackConstants.LONG_PRESS
        }
        view.performHapticFeedback(feedback)
    }

    fun performTickFeedback() {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
