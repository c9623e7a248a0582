/*
 * Notification page holding items, an unread count and nextBefore; absent keys decode to an empty
 * list, 0 or null.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("za.co.bribeza.app.data.model.NotificationsPage")
data class NotificationsPage(
    val items: List<NotificationItem> = emptyList(),
    val unread: Int = 0,
    val nextBefore: Int? = null
)
