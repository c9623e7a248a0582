/*
 * Marks all notifications read through the repository and, only on success, stamps unread items in
 * itemsState; a failure changes nothing.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.NotificationItem

class MarkAllReadCoroutine(
  private val repository: AuthRepository,
  private val itemsState: MutableState<List<NotificationItem>?>
) { suspend operator fun invoke() {
  val result = repository.markAllRead()
  result.onSuccess { _ ->
    itemsState.value = itemsState.value?.map { it.withReadAt(it.readAt ?: "now") }
  }
} }
