/*
 * Replays a session header or footer call for a captured Session with a captured flag value. Ids 0
 * and 1 both call SessionHeader, and any other id calls SessionFooter. Each call unboxes and drops
 * the incoming changed value, passes the captured flags with bit 0 set through updateChangedFlags,
 * and returns Unit.
 */
package app.teacher;

import androidx.compose.runtime.Composer;

import app.auth.Session;

import kotlin.Unit;

import runtime.ComposeUpdater;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Session $state;

    public ContentLambda(Session session, int i, int i2) {
        this.$r8$classId = i2;
        this.$state = session;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest bit whatever $changed holds, so 4 becomes 5 and 5 stays
                // 5 before updateChangedFlags sees it.
                int updateChangedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.SessionHeader(this.$state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.SessionHeader(this.$state, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.SessionFooter(this.$state, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
