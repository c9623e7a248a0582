package app.notifications

import app.auth.AuthRepository
import app.data.model.NotificationItem

// Marks the item read on the server inside a coroutine scope; the result is not used.
fun markReadCoroutine(
    repository: AuthRepository,
    item: NotificationItem,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    repository.markNotificationRead(item.id)
}
