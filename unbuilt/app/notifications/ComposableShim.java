/*
 * Defers a composable that takes one callback argument. The constructor stores the callback, the
 * flags and a classId, and each invoke casts its first argument to Composer and hands the stored
 * callback to the one target that classId picks. The integer passed to invoke is unboxed and
 * discarded, so a null there throws NullPointerException, and every path returns k2.z_2.a.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import app.teacher.TeacherScreensKt;

import app.notifications2.NotificationScreensKt;

import app.payments.ui.AppUtils;

import com.google.crypto.tink.shaded.protobuf.g_2;

/**
 * Wraps one callback and the $changed flags, and chooses the composable by classId. Every branch
 * forwards content, the composer and $changed with its low bit set.
 */
public final class ComposableShim implements x2.d_2 {
    /**
     * Every branch passes this unchanged as the first argument, and nothing reassigns it, so the
     * same content reaches whichever target classId selects.
     */
    public final x2.a_2 content;
    /**
     * Invoke forwards this value with its lowest bit set, so 2 becomes 3, whatever integer the
     * caller passes to invoke.
     */
    public final int $changed;
    /**
     * This is fixed at construction, so a given instance calls the same target on every invoke.
     */
    public final int classId;

    public ComposableShim(x2.a_2 content, int changed, int classId) {
        this.classId = classId;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.classId;
        // A first argument of the wrong type fails here with ClassCastException before the
        // callback is passed anywhere.
        Composer composer = (Composer)composerObj;
        ((Integer)changedObj).intValue();
        // Case 0 and case 2 both render NotificationSettings, because case 0 falls through to the
        // call after the switch. Any classId below 0 or above 6 takes the default branch.
        switch (variant) {
            // Negative and unlisted ids land here as well, so an unintended classId renders
            // through g_2.f rather than failing.
            default: {
                g_2.f(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 6: {
                g_2.g(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 5: {
                g_2.l(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 4: {
                TeacherScreensKt.TeacherList(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 3: {
                AppUtils.LessonsContent(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 2: {
                NotificationScreensKt.NotificationSettings(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 1: {
                NotificationScreensKt.NotificationBellButton(
                        this.content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 0: 
        }
        NotificationScreensKt.NotificationSettings(
                this.content,
                composer,
                P.d_2.b0(this.$changed | 1));
        return k2.z_2.a;
    }
}
