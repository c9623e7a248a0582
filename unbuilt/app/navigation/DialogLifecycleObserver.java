/*
 * Keeps a dialog entry's presence in a shared backStack list in step with lifecycle events. The
 * entry is added on ON_START, or on any event when dismissable is set, and removed on ON_STOP.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import navigation.ClassSlot;

import snapshots.StateList;

public final class DialogLifecycleObserver implements LifecycleEventObserver {
    public final StateList backStack;
    public final boolean dismissable;
    public final ClassSlot entry;

    public DialogLifecycleObserver(StateList stateList, ClassSlot classSlot, boolean z) {
        this.dismissable = z;
        this.backStack = stateList;
        this.entry = classSlot;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ClassSlot classSlot = this.entry;
        boolean z = this.dismissable;
        StateList backStack = this.backStack;
        // The contains checks keep adds made here from putting the entry in the list twice.
        if (z && !backStack.contains(classSlot)) {
            backStack.add(classSlot);
        }
        if (event == Lifecycle.Event.ON_START && !backStack.contains(classSlot)) {
            backStack.add(classSlot);
        }
        // ON_STOP still removes the entry when dismissable is true. The dismissable check adds it
        // first, and it is removed here right after.
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(classSlot);
        }
    }
}
