/*
 * Adapts a composable call taking a boolean, two strings and a callback into a two-argument
 * function, routed by classId. Case 0 renders NotificationScreensKt.SwitchRow, case 1 renders
 * OnboardingScreensKt.OnboardingChildForm, and any other value renders BookingUiKt.ChargeNotice.
 * Each branch passes the received Composer and P.d_2.b0 of $changed with its lowest bit set. The
 * callback is stored once and cast per branch to Function1, x2.d_2 or x2.a_2, so the stored
 * callback must fit the chosen branch.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import app.lessons.OnboardingScreensKt;

import app.booking.ui.BookingUiKt;

import app.notifications2.NotificationScreensKt;

public final class StringComposable implements x2.d_2 {
    public final String $subtitle;
    public final boolean $value;
    public final String $title;
    public final k2.e_2 $onCheckedChange;
    public final int $changed;
    public final int classId;

    /**
     * Fixes classId to 0, so an instance built this way always renders SwitchRow.
     */
    public StringComposable(String $title, String $subtitle, boolean $value, Function1 $onCheckedChange, int $changed) {
        this.classId = 0;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$value = $value;
        this.$onCheckedChange = $onCheckedChange;
        this.$changed = $changed;
    }

    /**
     * The caller chooses classId; for 1 the callback must be an x2.d_2, and for values other than
     * 0 and 1 an x2.a_2, or invoke throws ClassCastException.
     */
    public StringComposable(boolean $value, String $title, String $subtitle, k2.e_2 $onCheckedChange, int $changed, int classId) {
        this.classId = classId;
        this.$value = $value;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$onCheckedChange = $onCheckedChange;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.classId;
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        switch (variant) {
            default: {
                BookingUiKt.ChargeNotice(
                        this.$value,
                        this.$title,
                        this.$subtitle,
                        (x2.a_2)this.$onCheckedChange,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 1: {
                OnboardingScreensKt.OnboardingChildForm(
                        this.$value,
                        this.$title,
                        this.$subtitle,
                        (x2.d_2)this.$onCheckedChange,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            // Case 0 leaves the switch and reaches SwitchRow below.
            case 0: 
        }
        // Argument order differs here: SwitchRow takes title, subtitle, then value, while the
        // other two branches pass value first.
        NotificationScreensKt.SwitchRow(
                this.$title,
                this.$subtitle,
                this.$value,
                (Function1)this.$onCheckedChange,
                composer,
                P.d_2.b0(this.$changed | 1));
        return k2.z_2.a;
    }
}
