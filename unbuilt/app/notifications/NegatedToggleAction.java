package app.notifications;

import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements x2.a_2 {
    public final boolean $value;
    public final Function1 $callback;

    public NegatedToggleAction(Function1 callback, boolean value) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // Passes the opposite of the captured value, so true becomes false and false becomes true.
        this.$callback.invoke(!this.$value);
        return k2.z_2.a;
    }
}
