/*
 * Chooses a transition for a navigation scope by variant: variant 0 resolves an enter transition
 * from scope.c(), and any other variant resolves an exit transition from scope.a(). In both cases
 * the entry's destination is cast to ComposableDestination, and the first non-null transition from
 * the sequence given by t1.f_2.c is used. The fallbacks cover the case where none is found.
 */
package app.navigation

import P.c0_2
import p.G_2
import p.H_2
import p.n_2
import l2.z_2

class DestinationResolver(
    private val state: ComposableNavigator,
    private val fallbackEnter: (n_2) -> Any?,
    private val fallbackExit: (n_2) -> Any?,
    private val stateFlow: c0_2,
    private val variant: Int,
) : (n_2) -> Any? {
    override fun invoke(scope: n_2): Any? = when (variant) {
        0 -> {
            val routeId = (scope.c() as t1.l_2).e
            val component = (routeId as ComposableDestination)
            // The plain transitions apply only when isPop is false and z_2.e(stateFlow) is false;
            // otherwise the pop variants are used.
            val useDefault = !(state.isPop.value as Boolean) && !z_2.e(stateFlow)
            var resolved: G_2? = null
            for (map in t1.f_2.c(component)) {
                val value = when (map) {
                    is ComposableDestination -> (if (useDefault) map.enterTransition else map.popEnterTransition)?.let { fn -> fn(scope) as G_2? }
                    is ComposableNavGraph -> null
                    else -> null
                }
                // The loop stops at the first destination that yields a transition;
                // ComposableNavGraph and other items never yield one.
                if (value != null) { resolved = value; break }
            }
            // With no match, the plain case calls fallbackExit and the pop case calls
            // fallbackEnter, in both variants.
            resolved ?: (if (useDefault) fallbackExit(scope) else fallbackEnter(scope)) as G_2?
        }
        else -> {
            val routeId = (scope.a() as t1.l_2).e
            val component = (routeId as ComposableDestination)
            val useDefault = !(state.isPop.value as Boolean) && !z_2.e(stateFlow)
            var resolved: H_2? = null
            for (map in t1.f_2.c(component)) {
                val value = when (map) {
                    is ComposableDestination -> (if (useDefault) map.exitTransition else map.popExitTransition)?.let { fn -> fn(scope) as H_2? }
                    is ComposableNavGraph -> null
                    else -> null
                }
                if (value != null) { resolved = value; break }
            }
            resolved ?: (if (useDefault) fallbackExit(scope) else fallbackEnter(scope)) as H_2?
        }
    }
}
