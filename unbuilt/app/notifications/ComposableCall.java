/*
 * Packages a no-argument composable call as an object that is invoked later with a composer. The
 * constructor records the flags and a classId, and each invoke dispatches on classId. Only the
 * stored flags reach the target, never the integer passed to invoke, and every path returns
 * k2.z_2.a.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;

import app.notifications2.NotificationScreensKt;

import app.payments.ui.AppUtils;

import app.teacher.TeacherScreensKt;

import availability.AvailabilityScreenKt;

import com.google.crypto.tink.shaded.protobuf.g_2;

/**
 * Chooses one of several composables by classId. Every branch passes the composer and $changed
 * with its low bit always set. Values outside 0..9 go to the default branch.
 */
public final class ComposableCall implements x2.d_2 {
    /**
     * These flags are fixed at construction, and invoke ORs in 1 before passing them on, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int $changed;
    /**
     * This is final, so one instance renders the same target on every invoke.
     */
    public final int classId;

    public ComposableCall(int changed, int classId) {
        this.classId = classId;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.classId;
        // A first argument that is not a Composer throws ClassCastException before any branch
        // runs, and a null second argument throws NullPointerException when it is unboxed on the
        // next line.
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        switch (variant) {
            default: {
                g_2.e(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 9: {
                TeacherScreensKt.TeacherProfile(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 8: {
                TeacherScreensKt.TeacherHome(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 7: {
                AppUtils.PayoutsContent(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            // Ids 6 and 7 reach the same PayoutsContent call, as ids 3 and 4 reach the same
            // AvailabilityScreen call, so editing one case of a pair makes the two ids behave
            // differently.
            case 6: {
                AppUtils.PayoutsContent(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 5: {
                AppUtils.BalanceSection(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 4: {
                AvailabilityScreenKt.AvailabilityScreen(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 3: {
                AvailabilityScreenKt.AvailabilityScreen(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 2: {
                BookingUiKt.ChildrenScreen(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 1: {
                NotificationScreensKt.ConfirmationBanner(composer, P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            // Case 0 falls out of the switch and runs the call below it.
            case 0: 
        }
        NotificationScreensKt.LoadUnreadCountEffect(composer, P.d_2.b0(this.$changed | 1));
        return k2.z_2.a;
    }
}
