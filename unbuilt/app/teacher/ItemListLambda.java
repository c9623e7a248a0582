/*
 * Wraps a TeacherScreens list or grid draw as a Function2 that can run again later with a new
 * composer. The constructor fixes the navigator, the items, a flag value and the id. invoke casts
 * its first argument to Composer and passes it straight through with the captured values. The
 * incoming changed argument is unboxed and dropped, so only the captured flags reach the screen.
 */
package app.teacher;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import runtime.ComposeUpdater;

import navigation.Navigator;

import kotlin.jvm.functions.Function2;

/**
 * Replays an ItemList or ItemGrid call with the captured navigator, items and flags, and
 * $r8$classId picks which. Ids 0 and 1 to 2 differ: 0 and any id outside 0 to 2 draw the list,
 * while 1 and 2 draw the grid.
 */
public final class ItemListLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Navigator $navigator;
    public final List items;

    /**
     * The third argument becomes $changed and the fourth becomes $r8$classId, so new
     * ItemListLambda(nav, items, 0, 2) draws the grid with flags 0.
     */
    public ItemListLambda(Navigator navigator, List list, int i, int i2) {
        this.$r8$classId = i2;
        this.$navigator = navigator;
        this.items = list;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The captured flags get bit 0 set before updateChangedFlags, so a $changed of 0
                // goes on as 1.
                int updateChangedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.ItemList(this.$navigator, this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.ItemGrid(this.$navigator, this.items, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.ItemGrid(this.$navigator, this.items, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = ComposeUpdater.updateChangedFlags(this.$changed | 1);
                TeacherScreens.ItemList(this.$navigator, this.items, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
