/*
 * Redraws BookingUiKt.OutstandingCard for one Outstanding, using the callback and flags captured
 * at construction. Both switch branches make the same call, so variant has no effect on what is
 * drawn.
 */
package app.lessons;

import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;
import app.data.model.Outstanding;

import kotlin.jvm.functions.Function1;

public final class OutstandingCardLambda implements x2.d_2 {
    public final int variant;
    public final Outstanding outstanding;
    public final Function1 callback;
    public final int flags;

    public OutstandingCardLambda(Outstanding outstanding, Function1 callback, int flags, int variant) {
        this.variant = variant;
        this.outstanding = outstanding;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set first (flags 4 becomes 5) before P.d_2.b0 derives the value handed
        // to OutstandingCard.
        int updatedFlags = P.d_2.b0(this.flags | 1);
        Function1 callback = this.callback;
        Outstanding outstanding = this.outstanding;
        switch (this.variant) {
            case 0:
                BookingUiKt.OutstandingCard(outstanding, callback, composer, updatedFlags);
                break;
            default:
                BookingUiKt.OutstandingCard(outstanding, callback, composer, updatedFlags);
                break;
        }
        return k2.z_2.a;
    }
}
