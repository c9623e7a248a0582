/*
 * Coroutine body that, each time it runs, walks the set held in backStackFlow. It marks complete,
 * in the dialog navigator's state, every entry found neither among the state's active entries nor
 * in pendingEntries. create copies the three captured fields into a fresh instance for a new
 * continuation. invoke builds one and runs its body at once. The body returns Unit without ever
 * returning the suspended marker, so no label state is kept between calls.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import state.MutableState;

import com.google.crypto.tink.shaded.protobuf.u0_2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

import navigation.ClassSlot;

import snapshots.StateList;

import kotlin.jvm.functions.Function2;

public final class DialogBackStackSync extends ContinuationImpl implements Function2 {
    public final MutableState backStackFlow;
    public final DialogNavigator dialogNavigator;
    public final StateList pendingEntries;

    public DialogBackStackSync(MutableState mutableState, DialogNavigator dialogNavigator, StateList pendingEntries, Continuation continuation) {
        super(2, continuation);
        this.backStackFlow = mutableState;
        this.dialogNavigator = dialogNavigator;
        this.pendingEntries = pendingEntries;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogBackStackSync(this.backStackFlow, this.dialogNavigator, this.pendingEntries, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogBackStackSync dialogBackStackSync = (DialogBackStackSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped; invoke always hands back Unit.
        dialogBackStackSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.y(obj);
        for (ClassSlot entry : (Set<ClassSlot>) this.backStackFlow.getValue()) {
            DialogNavigator dialogNavigator = this.dialogNavigator;
            // Both checks must fail before an entry is completed. For example, with backStackFlow
            // {A, B}, active entries [A] and pendingEntries empty, only B is marked complete.
            if (!((List) dialogNavigator.getState().activeEntries.flow.getValue()).contains(entry) && !this.pendingEntries.contains(entry)) {
                dialogNavigator.getState().markComplete(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
