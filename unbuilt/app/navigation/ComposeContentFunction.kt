/*
 * Captures the arguments of one of two composable calls in a Function2 over Composer and flags, so
 * the call can be replayed later with the same arguments. The primary constructor stores them in
 * untyped slots. kind picks which call invoke makes and how the slots are cast back. The secondary
 * constructor fixes kind to 3, so its instances always take invoke's else branch.
 */
package app.navigation

import M.C1_2
import M.M0_2
import M.P3
import M.U0_2
import x.y_2
import t1.B_2
import t1.E_2
import b0.c_2
import l2.z_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposeContentFunction(
    private val state: Any?,
    private val backStack: Any?,
    private val modifier: Any?,
    private val colors: Any?,
    private val onClick: Function1<*, *>?,
    private val onBack: Function1<*, *>?,
    private val onSave: Any?,
    private val onRetry: Any?,
    private val onDismiss: Any?,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Parameter order differs from slot order: viewModel goes to onClick, contentSelector to
     * onBack, selector to modifier and userSelector to colors, and invoke's else branch casts by
     * this mapping.
     */
    constructor(
        it: y_2,
        state: Long,
        viewModel: Function1<*, *>?,
        contentSelector: Function1<*, *>?,
        selector: N.d_2,
        userSelector: C2.d_2,
        resourceSelector: U0_2,
        onCheatingSelected: P3,
        onSelected: M0_2,
        flags: Int,
    ) : this(
        kind = 3,
        state = it,
        backStack = state,
        modifier = selector,
        colors = userSelector,
        onClick = viewModel,
        onBack = contentSelector,
        onSave = resourceSelector,
        onRetry = onCheatingSelected,
        onDismiss = onSelected,
        flags = flags,
    )

    /**
     * p2 is ignored, and flags or 1 sets the lowest bit before it is passed on. Kinds 0 to 2 share
     * the first call and any other kind takes the second; a slot holding the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0, 1, 2 -> z_2.d(
                state as E_2, backStack as B_2, modifier as Modifier,
                colors as c_2, onClick, onBack as Function1<Any?, Any?>?,
                onSave as Function1<Any?, Any?>?, onRetry as Function1<Any?, Any?>?,
                onDismiss as Function1<Any?, Any?>?,
                p1, P.d_2.b0(flags or 1),
            )
            else -> C1_2.f(
                state as y_2, backStack as Long, onClick as Function1<Any?, Any?>?,
                onBack as Function1<Any?, Any?>?, modifier as N.d_2,
                colors as C2.d_2, onSave as U0_2,
                onRetry as P3, onDismiss as M0_2,
                p1, P.d_2.b0(flags or 1),
            )
        }
    }
}
