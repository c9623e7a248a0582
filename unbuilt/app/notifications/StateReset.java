/*
 * Resets two shared state holders by classId. Case 0 clears first and increments the integer in
 * second, so 3 becomes 4. Any other value clears both.
 */
package app.notifications;

import P.c0_2;

public final class StateReset implements x2.a_2 {
    public final c0_2 first;
    public final c0_2 second;
    public final int classId;

    public StateReset(c0_2 first, c0_2 second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                this.first.setValue(null);
                this.second.setValue(null);
                return k2.z_2.a;
            }
            case 0: 
        }
        this.first.setValue(null);
        c0_2 tick = this.second;
        // second must hold a Number here, or the cast fails.
        tick.setValue(((Number)tick.getValue()).intValue() + 1);
        return k2.z_2.a;
    }
}
