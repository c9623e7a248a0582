/*
 * Holds two composable lambdas that each take a scope, the composer and change bits. One shows a
 * badge with a lock icon and the label "Secure connection". The other passes the fixed word
 * "Cancel" to O4.b. Both skip their work when the change bits report no changed inputs and the
 * composer is skipping. The lock icon is a vector image built on first use and kept in
 * LockIconCache.lock for later calls.
 */
package app.payment

import M.O4
import P.W0
import androidx.compose.runtime.Composer
import graphics.ColorValues
import graphics.SolidBrush
import icons.LockIconCache
import material.StatusBadge
import runtime.Composer2
import ui.ModifierCompanion
import vector.VectorDefaults
import vector.VectorImageBuilder
import w.m0_2

internal object SecureBadgeLambda : Function3<m0_2, Composer, Int, Unit> {
    override fun invoke(scope: m0_2, composer: Composer, changed: Int) {
        // Masked bits equal to 16 mean the caller reports nothing changed. This is the only case
        // in which skipping is attempted.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer2
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        // The outlined lock icon is built once and cached.
        var lockIcon = LockIconCache.lock
        // While LockIconCache.lock is null the image is built and stored; once it is set, later
        // calls reuse it and skip the path commands.
        if (lockIcon == null) {
            val builder = VectorImageBuilder("Outlined.Lock", false)
            val fillType = VectorDefaults.fillType
            val fill = SolidBrush(ColorValues.black)
            val path = W0(2)
            path.l(18.0f, 8.0f)
            path.i(-1.0f)
            path.j(17.0f, 6.0f)
            path.g(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
            path.n(7.0f, 3.24f, 7.0f, 6.0f)
            path.r(2.0f)
            path.j(6.0f, 8.0f)
            path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.r(10.0f)
            path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.i(12.0f)
            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.j(20.0f, 10.0f)
            path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.e()
            path.l(9.0f, 6.0f)
            path.g(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
            path.o(3.0f, 1.34f, 3.0f, 3.0f)
            path.r(2.0f)
            path.j(9.0f, 8.0f)
            path.j(9.0f, 6.0f)
            path.e()
            path.l(18.0f, 20.0f)
            path.j(6.0f, 20.0f)
            path.j(6.0f, 10.0f)
            path.i(12.0f)
            path.r(10.0f)
            path.e()
            path.l(12.0f, 17.0f)
            path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.o(-0.9f, -2.0f, -2.0f, -2.0f)
            path.o(-2.0f, 0.9f, -2.0f, 2.0f)
            path.o(0.9f, 2.0f, 2.0f, 2.0f)
            path.e()
            // Only this one path is added, filled with a solid black brush, so the icon has a
            // single fill.
            VectorImageBuilder.addPath(builder, path.d, fill)
            lockIcon = builder.build()
            LockIconCache.lock = lockIcon
        }
        // The badge receives the cached icon, its fixed label and a modifier whose only nonzero
        // value is 16.0f.
        StatusBadge.show(
            lockIcon,
            "Secure connection",
            androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 0.0f, 0.0f, 16.0f, 0.0f, 11),
            0L,
            composer,
            432,
            8
        )
    }
}

internal object CancelLabelLambda : Function3<m0_2, Composer, Int, Unit> {
    override fun invoke(scope: m0_2, composer: Composer, changed: Int) {
        // Uses the same skip test as the badge lambda; when it does not skip, it always emits the
        // same fixed text.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer2
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        O4.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
