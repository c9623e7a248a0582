package app.notifications

import app.auth.AuthRepository
import app.data.model.NotificationItem
import kotlinx.coroutines.CoroutineScope

// Marks the item read on the server inside a coroutine scope; the result is not used.
fun markReadCoroutine(
    repository: AuthRepository,
    item: NotificationItem,
): suspend CoroutineScope.() -> Unit = {
    repository.markNotificationRead(item.id)
}
