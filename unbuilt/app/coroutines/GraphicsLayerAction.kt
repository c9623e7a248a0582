package app.coroutines

import P.X0_2

import i0.L_2

/**
 * `graphicsLayer` block that writes the current value of [valueState] to the layer;
 * kind 0 sets three of its properties, any other kind two.
 */
class GraphicsLayerAction(val valueState: X0_2<*>, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The value is read on every call and must be a Number.
     */
    override fun invoke(receiver: Any?): Any? {
        val layer = receiver as L_2
        when (kind) {
            0 -> {
                layer.f((valueState.getValue() as Number).toFloat())
                layer.g((valueState.getValue() as Number).toFloat())
                // Only kind 0 also sets a.
                layer.a((valueState.getValue() as Number).toFloat())
            }
            else -> {
                layer.f((valueState.getValue() as Number).toFloat())
                layer.g((valueState.getValue() as Number).toFloat())
            }
        }
        return Unit
    }
}
