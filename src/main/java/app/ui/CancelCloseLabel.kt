/*
 * Button content showing "Cancel" or "Close", chosen by the isCancel flag set at construction.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CancelCloseLabel(
    private val isCancel: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val label = if (isCancel) "Cancel" else "Close"
        Text(text = label)
    }
}
