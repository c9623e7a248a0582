/*
 * Serializable notification record in which only link, createdAt and readAt may be absent from the
 * input, and they default to null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationItem(
    val id: Int,
    val type: String,
    val title: String,
    val body: String,
    val link: String? = null,
    val createdAt: String? = null,
    val readAt: String? = null
) {
    /**
     * Builds a new instance that keeps every other field and takes the given readAt, which may be
     * null.
     */
    fun withReadAt(readAt: String?): NotificationItem = NotificationItem(
        id = id,
        type = type,
        title = title,
        body = body,
        link = link,
        createdAt = createdAt,
        readAt = readAt
    )
}
