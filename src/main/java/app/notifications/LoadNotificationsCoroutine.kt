package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.data.model.NotificationItem

class LoadNotificationsCoroutine(
  private val repository: AuthRepository,
  private val errorState: MutableState<String?>,
  private val itemsState: MutableState<List<NotificationItem>?>
) { suspend operator fun invoke() {
  // The old error is cleared first. On failure itemsState keeps its previous list.
  errorState.value = null
  val result = repository.fetchNotifications(30)
  result.onSuccess { itemsState.value = it.items }
  result.onFailure { errorState.value = it.message }
} }
