/*
 * Redraws one of three composables, chosen by variant: 0 a BookingUiKt.SectionTitle, 1 an
 * ActionItemKt.ActionItem, and any other value a ComposeWidgetsKt.InfoRow. What number, flags and
 * argument mean depends on the variant, so callers must supply the values that fit it.
 */
package app.lessons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingUiKt;
import app.ui.ComposeWidgetsKt;
import app.ui.components.ActionItemKt;

public final class SwitchableContent implements x2.d_2 {
    public final int variant;
    public final int number;
    public final String text;
    /**
     * Cast at draw time to Modifier for variant 0, to x2.a_2 for variant 1 and to String
     * otherwise. A mismatched object throws ClassCastException.
     */
    public final Object argument;
    public final int flags;

    /**
     * This constructor always sets variant 1. Here number is the ActionItem's first argument and
     * flags is the flags value.
     */
    public SwitchableContent(int number, String text, x2.a_2 onClick, int flags) {
        this.variant = 1;
        this.number = number;
        this.text = text;
        this.argument = onClick;
        this.flags = flags;
    }

    public SwitchableContent(String text, Object argument, int number, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.argument = argument;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0: {
                changed.intValue();
                // For variant 0 the flags come from number: 2 becomes 3 after | 1. this.flags is
                // passed as the last SectionTitle argument.
                int updatedFlags = P.d_2.b0(this.number | 1);
                Modifier modifier = (Modifier) this.argument;
                int defaults = this.flags;
                BookingUiKt.SectionTitle(this.text, modifier, composer, updatedFlags, defaults);
                return k2.z_2.a;
            }
            case 1: {
                changed.intValue();
                int updatedFlags = P.d_2.b0(this.flags | 1);
                ActionItemKt.ActionItem(this.number, this.text, (x2.a_2) this.argument, composer, updatedFlags);
                return k2.z_2.a;
            }
            default: {
                changed.intValue();
                // Same layout as variant 0: number carries the flags, and this.flags is the last
                // InfoRow argument.
                int updatedFlags = P.d_2.b0(this.number | 1);
                String value = (String) this.argument;
                int defaults = this.flags;
                ComposeWidgetsKt.InfoRow(this.text, value, composer, updatedFlags, defaults);
                return k2.z_2.a;
            }
        }
    }
}
