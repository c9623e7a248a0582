/*
 * Three shared selectors keyed by variant. Variant 0 returns an entry's i. Variants 1 and 2 ignore
 * their input and build a value through B_2 from e_2.q(700, 0, null, 6).
 */
package app.navigation

import p.B_2
import p.n_2
import q.e_2

class StateSelector private constructor(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> (p1 as t1.l_2).i
        1 -> {
            val it = p1 as n_2
            B_2.b(e_2.q(700, 0, null, 6), 0.0f, 2)
        }
        else -> {
            val it = p1 as n_2
            B_2.c(e_2.q(700, 0, null, 6), 2)
        }
    }

    companion object {
        val ID_SELECTOR = StateSelector(0)
        val ZERO_SIZE_SELECTOR = StateSelector(1)
        val SIZE_SELECTOR = StateSelector(2)
    }
}
