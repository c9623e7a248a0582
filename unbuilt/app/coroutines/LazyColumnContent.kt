package app.coroutines

import A0.l0_2

import P.c0_2

import app.data.Repository

/**
 * `LazyColumn` content: one item per entry of [items], keyed by [SelectorLambda] kind 0.
 * The other values are handed to the per-item content, [LazyColumnItem].
 */
class LazyColumnContent(val items: List<Any?>, val scope: N2.e_2, val repository: Repository, val onClick: Function1<Any?, Any?>, val state: c0_2<Any?>) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val listScope = receiver as x.i_2
        val keySelector: (Any?) -> Any? = SelectorLambda(0)
        val size = items.size
        // Keys come from each item's id, so ids must be unique across the list.
        val keys = l0_2(keySelector, 7, items)
        val contentType: (Any?) -> Any? = ContentTypeLambda(0, items)
        // The count comes from the same list as the keys, so the two stay in step.
        listScope.n(size, keys, contentType, X.a_2(-632812321, LazyColumnItem(items, scope, repository, onClick, state), true))
        return Unit
    }
}
