package app.notifications

import app.auth.AuthRepository
import app.data.model.NotificationItem

// Requests the page for the item's id inside a coroutine scope; the result is not used.
fun SessionSyncCoroutine(
    syncer: AuthRepository,
    settings: NotificationItem,
): suspend I2.y_2.() -> Unit = {
    syncer.fetchNotesPage(settings.id)
}
