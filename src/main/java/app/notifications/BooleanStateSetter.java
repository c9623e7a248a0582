package app.notifications;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.ui.HapticFeedbackHelper;

import kotlin.jvm.functions.Function1;

/**
 * Toggle handler in which every classId behaves the same way, so the chosen variant never changes
 * the effect.
 */
public final class BooleanStateSetter implements Function1<Boolean, Unit> {
    public final int classId;
    public final HapticFeedbackHelper scope;
    public final MutableState state;

    public BooleanStateSetter(HapticFeedbackHelper hapticFeedbackHelper, MutableState state, int classId) {
        this.classId = classId;
        this.scope = hapticFeedbackHelper;
        this.state = state;
    }

    @Override
    public final Unit invoke(Boolean value) {
        int variant = this.classId;
        boolean checked = ((Boolean)value).booleanValue();
        switch (variant) {
            default: {
                HapticFeedbackHelper hapticFeedbackHelper = this.scope;
                hapticFeedbackHelper.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            }
            case 1: {
                HapticFeedbackHelper hapticFeedbackHelper = this.scope;
                hapticFeedbackHelper.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        HapticFeedbackHelper hapticFeedbackHelper = this.scope;
        hapticFeedbackHelper.performTickFeedback();
        this.state.setValue(Boolean.valueOf(checked));
        return Unit.INSTANCE;
    }
}
