/*
 * Coroutine body that gives haptic feedback when the booking screen state holds an error. Each run
 * reads uiState once, calls haptics.perform() if the BookUi error is non-null, and finishes
 * without suspending.
 */
package app.lessons;

import app.ui.HapticFeedbackHelper;

public final class StateWatcher extends q2.i_2 implements x2.d_2 {
    public final HapticFeedbackHelper haptics;
    public final P.c0_2 uiState;

    public StateWatcher(HapticFeedbackHelper haptics, P.c0_2 uiState, o2.d_2 continuation) {
        super(2, continuation);
        this.haptics = haptics;
        this.uiState = uiState;
    }

    /**
     * Returns a fresh watcher with the same haptics and state, so each launch gets its own
     * continuation. The first argument is ignored.
     */
    @Override
    public final o2.d_2 create(Object obj, o2.d_2 continuation) {
        P.c0_2 uiState = this.uiState;
        return new StateWatcher(this.haptics, uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to I2.y_2 only to pass it to create. invokeSuspend then
        // receives k2.z_2.a as its input.
        StateWatcher watcher = (StateWatcher) create((I2.y_2) obj, (o2.d_2) obj2);
        k2.z_2 unit = k2.z_2.a;
        watcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p2.a_2 suspended = p2.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.u0_2.y(obj);
        // Give feedback whenever the screen state carries an error.
        if (((BookUi) this.uiState.getValue()).error != null) {
            this.haptics.perform();
        }
        return k2.z_2.a;
    }
}
