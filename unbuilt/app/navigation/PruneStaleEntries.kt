/*
 * Drops cached entries that no longer belong to the current destination, but only when the store's
 * current entry matches the container and navState. Each pending removal is first passed to
 * cache.b().b, then every key except the current entry's i is removed.
 */
package app.navigation

import P.X0_2
import q.y0_2
import t1.E_2

class PruneStaleEntries(
    private val store: y0_2,
    private val navState: E_2,
    private val entries: MutableMap<Any?, Any?>,
    private val pendingRemovals: X0_2,
    private val cache: ComposableNavigator
) {
    fun prune() {
        val containerId = store.a.b()
        val current = store.d
        if (containerId != current.value) return
        // A null from navState.g.n() skips this second check.
        if (navState.g.n() != null && current.value != navState.g.n()) return

        val removals = pendingRemovals.value as List<t1.l_2>
        for (classSlot in removals) {
            cache.b().b(classSlot)
        }

        // Only the entry of the current destination keeps its slot
        val stale = entries.keys.filter { it != (current.value as t1.l_2).i }
        val staleSet = stale.toSet()
        entries.keys.removeAll(staleSet)
    }
}
