/*
 * Clears a captured slot's "card_returned" entry: each call reads cardReturned's current value,
 * casts it to J, calls c with Boolean.FALSE and that key, and returns Unit.
 */
package app.teacher;

import androidx.lifecycle.J;

import kotlin.Unit;

import navigation.ClassSlot;

import kotlin.jvm.functions.Function0;

public final class CardReturnedAction implements Function0 {
    public final int $r8$classId;
    public final ClassSlot $entry;

    public CardReturnedAction(ClassSlot classSlot, int i) {
        this.$r8$classId = i;
        this.$entry = classSlot;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Case 0 and the default branch make the same call, so every id behaves alike.
            case 0:
                ((J) this.$entry.cardReturned.getValue()).c(Boolean.FALSE, "card_returned");
                return unit;
            default:
                ((J) this.$entry.cardReturned.getValue()).c(Boolean.FALSE, "card_returned");
                return unit;
        }
    }
}
