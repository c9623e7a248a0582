/*
 * Fills a lazy list with one item per entry of items, passing the scope, repository, click handler
 * and selected state on to each item's content.
 */
package app.notifications

import A0.l0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope

class LazyListContent(
  private val items: List<*>,
  private val scope: CoroutineScope,
  private val repository: AuthRepository,
  private val onItemClick: Function1<Any?, Unit>,
  private val selectedState: MutableState<*>
) : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    val list = items
    // Kind 0 casts each element to NotificationItem and returns its id, so the list must hold only
    // NotificationItem values.
    val keySelector = SelectorFunction(0)
    val count = list.size
    val keyFactory = l0_2(keySelector, 7, list)
    val contentTypeFactory = ListItemGetter(0, list)
    val itemContent = LazyItemContent(items, scope, repository, onItemClick, selectedState)
    p1.items(count, keyFactory, contentTypeFactory, X.a_2(-632812321, itemContent, true))
  }
}
