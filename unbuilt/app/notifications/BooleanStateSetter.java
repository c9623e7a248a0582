package app.notifications;

import P.c0_2;

import app.ui.HapticFeedbackHelper;

import kotlin.jvm.functions.Function1;

/**
 * Toggle handler in which every classId behaves the same way, so the chosen variant never changes
 * the effect.
 */
public final class BooleanStateSetter implements Function1 {
    public final int classId;
    public final HapticFeedbackHelper scope;
    public final c0_2 state;

    public BooleanStateSetter(HapticFeedbackHelper hapticFeedbackHelper, c0_2 state, int classId) {
        this.classId = classId;
        this.scope = hapticFeedbackHelper;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.classId;
        boolean checked = ((Boolean)value).booleanValue();
        switch (variant) {
            default: {
                HapticFeedbackHelper hapticFeedbackHelper = this.scope;
                hapticFeedbackHelper.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return k2.z_2.a;
            }
            case 1: {
                HapticFeedbackHelper hapticFeedbackHelper = this.scope;
                hapticFeedbackHelper.performTickFeedback();
                this.state.setValue(Boolean.valueOf(checked));
                return k2.z_2.a;
            }
            case 0: 
        }
        HapticFeedbackHelper hapticFeedbackHelper = this.scope;
        hapticFeedbackHelper.performTickFeedback();
        this.state.setValue(Boolean.valueOf(checked));
        return k2.z_2.a;
    }
}
