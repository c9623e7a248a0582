package app.notifications

import app.auth.AuthRepository
import app.data.model.NotificationItem

// Marks the item read on the server inside a coroutine scope; the result is not used.
fun SessionSyncCoroutine(
    syncer: AuthRepository,
    settings: NotificationItem,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    syncer.markNotificationRead(settings.id)
}
