/*
 * Passes the current float from valueState to the receiver's f and g, and with variant 0 also to
 * a.
 */
package app.notifications

import androidx.compose.runtime.State
import i0.L_2

class GraphicsLayerFunction(private val valueState: State<Float>, private val variant: Int) : Function1<L_2, Unit> {
  override fun invoke(p1: L_2) { when (variant) {
    0 -> {
      p1.f(valueState.value)
      p1.g(valueState.value)
      p1.a(valueState.value)
    }
    else -> {
      p1.f(valueState.value)
      p1.g(valueState.value)
    }
  } }
}
