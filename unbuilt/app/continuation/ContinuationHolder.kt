/*
 * Holds clickHandler cast to l_2; construction throws ClassCastException otherwise.
 */
package app.continuation

import kotlin.jvm.internal.l_2
import x2.a_2

class ContinuationHolder(clickHandler: a_2) {
    val continuation = clickHandler as l_2
}
