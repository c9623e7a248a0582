/*
 * Button content whose fixed label is chosen by an integer variant.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent(
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only 0 gives "Try again"; any other value, such as 1, gives "Delete account".
        val label = when (variant) {
            0 -> "Try again"
            else -> "Delete account"
        }
        Text(text = label)
    }

    companion object {
        val tryAgainLabel = ButtonLabelContent(0)
        val deleteAccountLabel = ButtonLabelContent(1)
    }
}
