package app.notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ConfirmActions(private val type: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            0 -> {
                Icon(Icons.Outlined.Notifications, contentDescription = null)
            }
            1 -> {
                Text("Resend")
            }
            2 -> {
                Text("I've confirmed")
            }
            3 -> {
                Text("Mark all read")
            }
            else -> {
                Text("Settings")
            }
        }
    }

    companion object {
        val BADGE_ICON = ConfirmActions(0)
        val RESEND_BUTTON = ConfirmActions(1)
        val CONFIRMED_BUTTON = ConfirmActions(2)
        val MARK_ALL_READ_BUTTON = ConfirmActions(3)
        val SETTINGS_BUTTON = ConfirmActions(4)
    }
}
