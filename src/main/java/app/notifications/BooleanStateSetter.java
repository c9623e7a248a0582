/*
 * Applies a switch's new checked value by first giving tick haptic feedback and then storing the
 * value as a Boolean in the shared MutableState.
 */
package app.notifications;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.ui.HapticFeedbackHelper;

import kotlin.jvm.functions.Function1;

/**
 * Toggle handler in which every kind behaves the same way, so the chosen variant never changes
 * the effect.
 */
public final class BooleanStateSetter implements Function1<Boolean, Unit> {
    public final int kind;
    public final HapticFeedbackHelper haptics;
    public final MutableState state;

    public BooleanStateSetter(HapticFeedbackHelper haptics, MutableState state, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.state = state;
    }

    @Override
    public final Unit invoke(Boolean value) {
        // Unboxing throws NullPointerException if a null Boolean is passed, before any feedback or
        // state change happens.
        boolean checked = value.booleanValue();
        switch (this.kind) {
            default: {
                // Feedback comes before the state write, in the same order in every branch.
                this.haptics.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            }
            case 1: {
                this.haptics.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            }
            // Case 0 leaves the switch and reaches the same two calls below.
            case 0: 
        }
        this.haptics.performTickFeedback();
        this.state.setValue(Boolean.valueOf(checked));
        return Unit.INSTANCE;
    }
}
