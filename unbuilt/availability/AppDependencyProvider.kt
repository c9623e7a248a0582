/*
 * Maps an integer kind, fixed at construction, to a dependency built on each call of the instance
 * as a no-argument function.
 */
package availability

import P.V_2
import java.time.ZoneId

class AppDependencyProvider(
    private val kind: Int,
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it to the type their kind yields.
     */
    override fun invoke(): Any {
        // Kind 0 gives the device's current time zone. Kind 6 always throws.
        when (kind) {
            0 -> {
                return ZoneId.systemDefault()
            }
            1 -> {
                return W2.v_2.b
            }
            2 -> {
                return W2.s_2.b
            }
            3 -> {
                return W2.o_2.b
            }
            4 -> {
                return W2.u_2.b
            }
            5 -> {
                return W2.e_2.b
            }
            6 -> {
                throw IllegalStateException("AppContainer not provided")
            }
            else -> {
                // Any kind outside 0 to 6, negatives included, ends up here.
                return P.d_2.N(false, V_2.i)
            }
        }
    }
}
