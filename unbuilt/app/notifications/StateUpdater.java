/*
 * Writes one preset value into a single state holder, chosen by classId. Cases 0, 14, 19 and any
 * unlisted value increment its integer. Cases 11, 13, 15, 16, 25 and 28 set null. Cases 1, 5, 8,
 * 9, 17, 22, 23 and 26 set TRUE. Cases 2, 3, 6, 7, 10, 12, 18, 20, 21, 24 and 27 set FALSE. Case 4
 * alone writes nothing and returns a float instead of the shared result object.
 */
package app.notifications;

import P.c0_2;

import app.lessons.OnboardingScreensKt;

import app.lessons.OnboardingState;

import availability.AvailabilityScreenKt;

import java.util.List;

public final class StateUpdater implements x2.a_2 {
    public final c0_2 $state;
    public final int classId;

    /**
     * classId fixes which single branch every invoke runs; the holder is the one passed in, so
     * each write is seen by every reader of that holder.
     */
    public StateUpdater(c0_2 state, int classId) {
        this.classId = classId;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // unit is what every branch returns except case 4.
        k2.z_2 unit = k2.z_2.a;
        c0_2 mutableState = this.$state;
        switch (this.classId) {
            default: {
                // Increment branches need a Number in the holder, so 2 becomes 3; holding a
                // Boolean or null instead makes the cast or unboxing throw.
                mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
                return unit;
            }
            case 28: {
                mutableState.setValue(null);
                return unit;
            }
            case 27: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 26: {
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 25: {
                mutableState.setValue(null);
                return unit;
            }
            case 24: {
                List days = AvailabilityScreenKt.days;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 23: {
                List days = AvailabilityScreenKt.days;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 22: {
                List days = AvailabilityScreenKt.days;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 21: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 20: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 19: {
                mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
                return unit;
            }
            case 18: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 17: {
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 16: {
                mutableState.setValue(null);
                return unit;
            }
            case 15: {
                mutableState.setValue(null);
                return unit;
            }
            case 14: {
                mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
                return unit;
            }
            case 13: {
                mutableState.setValue(null);
                return unit;
            }
            case 12: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                mutableState.setValue(null);
                return unit;
            }
            case 10: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 8: {
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 7: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 6: {
                List steps = OnboardingScreensKt.stepTitles;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                List steps = OnboardingScreensKt.stepTitles;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            // Needs an OnboardingState in the holder. Float division by 4.0 gives stepIndex 0 as
            // 0.25 and stepIndex 3 as 1.0.
            case 4: {
                // Progress fraction of the current onboarding step
                return (((OnboardingState)mutableState.getValue()).stepIndex + 1) / 4.0F;
            }
            case 3: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            // Case 0 leaves the switch and runs the same increment as the default branch, so 0
            // becomes 1.
            case 0: 
        }
        mutableState.setValue(((Number)mutableState.getValue()).intValue() + 1);
        return unit;
    }
}
