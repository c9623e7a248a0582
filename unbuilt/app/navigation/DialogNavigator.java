/*
 * Navigator registered under the name "dialog". It pushes each requested entry onto the navigator
 * state in list order. On a pop it lets the state pop the entry, then marks complete every ordered
 * entry that comes after the popped one.
 */
package app.navigation;

import java.util.List;

import collections.CollectionsKt;
import collections.Iterables;

import navigation.ClassSlot;
import navigation.Destination;
import navigation.Earning;
import navigation.NavigatorName;
import navigation.NavigatorOptions;

@NavigatorName("dialog")
public final class DialogNavigator extends Earning {
    @Override
    public final Destination createDestination() {
        compose.ComposableFunction composableFunction = DialogDefaults.defaultDialogContent;
        return new DialogDestination(this);
    }

    @Override
    public final void navigate(List list, NavigatorOptions navigatorOptions) {
        for (ClassSlot classSlot : (List<ClassSlot>) list) {
            getState().push(classSlot);
        }
    }

    @Override
    public final void popBackStack(ClassSlot classSlot, boolean z) {
        getState().pop(classSlot, z);
        // The index is read from the ordered entries after the state's pop has run. For ordered
        // entries [A, B, C] with B found at index 1, only C, at index 2, is marked complete.
        int popIndex = Iterables.indexOf((Iterable) getState().orderedEntries.flow.getValue(), classSlot);
        int i = 0;
        for (Object obj : (Iterable) getState().orderedEntries.flow.getValue()) {
            int i2 = i + 1;
            // Stops the int counter from silently wrapping negative on more than Integer.MAX_VALUE
            // elements.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ClassSlot classSlot2 = (ClassSlot) obj;
            if (i > popIndex) {
                getState().markComplete(classSlot2);
            }
            i = i2;
        }
    }
}
