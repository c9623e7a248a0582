/*
 * Wraps a one-argument callback as a no-argument action that passes it the opposite of the boolean
 * fixed at construction; for example, a value of true makes each invoke call callback(false).
 */
package app.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements Function0<Unit> {
    public final boolean value;
    public final Function1 callback;

    public NegatedToggleAction(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        this.callback.invoke(!this.value);
        return Unit.INSTANCE;
    }
}
