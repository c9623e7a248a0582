package app.notifications

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class UnreadCountContent {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, unread: Int) {
        Text(if (unread > 99) "99+" else "$unread")
    }

    companion object {
        val COUNT_TEXT = UnreadCountContent()
    }
}
