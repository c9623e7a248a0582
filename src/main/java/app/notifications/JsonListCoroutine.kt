package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.NotificationItem

class JsonListCoroutine(
  private val repository: AuthRepository,
  private val listState: MutableState<List<NotificationItem>?>
) { suspend operator fun invoke() {
  val result = repository.markAllRead()
  result.onSuccess { _ ->
    listState.value = listState.value?.map { it.withReadAt(it.readAt ?: "now") }
  }
} }
