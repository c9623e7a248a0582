/*
 * Routes a two-argument composable call by classId. Value 0 renders
 * NotificationScreensKt.NotificationsContent, 1 renders AppUtils.CountrySelector, and any other
 * value calls g_2.c with both fields cast to String. Each branch passes the received Composer and
 * P.d_2.b0 of $changed with its lowest bit set.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import app.notifications2.NotificationScreensKt;

import app.payments.ui.AppUtils;

import com.google.crypto.tink.shaded.protobuf.g_2;

public final class ComposableFunctionCall implements x2.d_2 {
    public final Object $content;
    public final Object $labelForCode;
    public final int $changed;
    public final int classId;

    /**
     * The caller picks classId, so the two Object fields must have the types that branch casts
     * them to, or invoke throws ClassCastException.
     */
    public ComposableFunctionCall(int changed, int classId, Object labelForCode, Object content) {
        this.classId = classId;
        this.$changed = changed;
        this.$labelForCode = labelForCode;
        this.$content = content;
    }

    /**
     * Fixes classId to 1, so invoke always takes the CountrySelector branch with content as the
     * x2.a_2 argument.
     */
    public ComposableFunctionCall(x2.a_2 content, Function1 labelForCode, int changed) {
        this.classId = 1;
        this.$content = content;
        this.$labelForCode = labelForCode;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.classId;
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        switch (variant) {
            default: {
                // Default branch: labelForCode goes first and content second, and both must be
                // Strings.
                g_2.c(
                        (String)this.$labelForCode,
                        (String)this.$content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 1: {
                // The lowest bit is forced on before the call; for example, $changed 6 becomes 7.
                int changedFlags = P.d_2.b0(this.$changed | 1);
                x2.a_2 onSelected = (x2.a_2)this.$content;
                AppUtils.CountrySelector(
                        changedFlags,
                        composer,
                        (Function1)this.$labelForCode,
                        onSelected);
                return k2.z_2.a;
            }
            // Case 0 leaves the switch and reaches NotificationsContent below.
            case 0: 
        }
        NotificationScreensKt.NotificationsContent(
                P.d_2.b0(this.$changed | 1),
                composer,
                (Function1)this.$labelForCode,
                (x2.a_2)this.$content);
        return k2.z_2.a;
    }
}
