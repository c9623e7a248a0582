/*
 * Defers a composable call with three arguments. A constructor stores a subject, an item, a
 * callback, the flags and a classId in loosely typed fields. Invoke then casts those fields to
 * whatever the target chosen by classId expects, unboxes the invoke integer, and calls that target
 * with the stored flags ORed with 1. The second constructor takes an x2.a_2 and stores it in the
 * k2.e_2 field, and every path returns k2.z_2.a.
 */
package app.notifications;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import app.data.model.CheckoutDescriptor;

import app.data.model.NotificationItem;

import app.booking.ui.BookingUiKt;

import app.notifications2.NotificationScreensKt;

import app.payment.PaymentComposables;

import app.ui.ComposeWidgetsKt;

import availability.AvailabilityScreenKt;

import app.ui.UiState;

/**
 * Holder whose $subject, $item and $onCredentialsChange are cast to different types for each
 * classId. Callers must pair each classId with matching argument types, or invoke throws
 * ClassCastException during composition.
 */
public final class ComposableWithArgs implements x2.d_2 {
    /**
     * This is declared as k2.e_2 so that either constructor can fill it. Every branch casts it to
     * x2.a_2 except case 4, which needs a Function1.
     */
    public final k2.e_2 $onCredentialsChange;
    /**
     * Cases 1, 3, 4 and 5 cast this to String, case 0 casts it to NotificationItem, case 2 to
     * CheckoutDescriptor, and the default branch to UiState.
     */
    public final Object $subject;
    /**
     * Cases 0, 4 and 5 cast this to Modifier. Case 3 casts it to Z.u_2, case 2 to Function1, case
     * 1 to x2.d_2, and the default branch to X.a_2.
     */
    public final Object $item;
    /**
     * Every call site passes this value ORed with 1, so 6 becomes 7, and the integer given to
     * invoke is ignored.
     */
    public final int $changed;
    public final int classId;

    /**
     * Nothing is checked here, so a field type that does not match classId only shows up when
     * invoke casts it.
     */
    public ComposableWithArgs(Object subject, Object item, k2.e_2 onCredentialsChange, int changed, int classId) {
        this.classId = classId;
        this.$subject = subject;
        this.$item = item;
        this.$onCredentialsChange = onCredentialsChange;
        this.$changed = changed;
    }

    /**
     * Fills the same fields as the other constructor. Only the parameter order differs, with the
     * no-argument callback second.
     */
    public ComposableWithArgs(Object subject, x2.a_2 onCredentialsChange, Object item, int changed, int classId) {
        this.classId = classId;
        this.$subject = subject;
        this.$onCredentialsChange = onCredentialsChange;
        this.$item = item;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.classId;
        Composer composer = (Composer)composerObj;
        // This is unboxed only after a branch casts $item and the callback, so a wrong type in
        // those fields reports ClassCastException even when this integer is null.
        Integer changedValue = (Integer)changedObj;
        // classId mapping: 0 ItemRow, 1 AccountScreen, 2 PaymentSession, 3 DaySchedule, 4
        // TimePicker, 5 ErrorMessage, and any other value CardsSection.
        switch (variant) {
            default: {
                X.a_2 content = (X.a_2)this.$item;
                x2.a_2 onClick = (x2.a_2)this.$onCredentialsChange;
                // A null second argument throws NullPointerException on unboxing, even though the
                // value is discarded.
                changedValue.intValue();
                ComposeWidgetsKt.CardsSection(
                        (UiState)this.$subject,
                        onClick,
                        content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 5: {
                Modifier modifier = (Modifier)this.$item;
                x2.a_2 onClick = (x2.a_2)this.$onCredentialsChange;
                changedValue.intValue();
                // ErrorMessage, CardsSection and AccountScreen take the callback before the $item
                // value, while TimePicker, DaySchedule, PaymentSession and ItemRow take it after.
                // Argument order therefore has to be checked per branch.
                ComposeWidgetsKt.ErrorMessage(
                        (String)this.$subject,
                        onClick,
                        modifier,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 4: {
                Modifier modifier = (Modifier)this.$item;
                // Only classId 4 casts the callback to Function1. An instance built with the
                // x2.a_2 constructor fails here unless the same object also implements Function1.
                Function1 onChange = (Function1)this.$onCredentialsChange;
                changedValue.intValue();
                AvailabilityScreenKt.TimePicker(
                        (String)this.$subject,
                        modifier,
                        onChange,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 3: {
                Z.u_2 ranges = (Z.u_2)this.$item;
                x2.a_2 toggleDay = (x2.a_2)this.$onCredentialsChange;
                changedValue.intValue();
                AvailabilityScreenKt.DaySchedule(
                        (String)this.$subject,
                        ranges,
                        toggleDay,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 2: {
                // Unlike case 4, the Function1 comes from $item here and the callback slot holds
                // an x2.a_2.
                CheckoutDescriptor descriptor = (CheckoutDescriptor)this.$subject;
                Function1 onReturn = (Function1)this.$item;
                x2.a_2 onClose = (x2.a_2)this.$onCredentialsChange;
                changedValue.intValue();
                PaymentComposables.PaymentSession(
                        descriptor,
                        onReturn,
                        onClose,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            case 1: {
                x2.a_2 onLogout = (x2.a_2)this.$onCredentialsChange;
                // For AccountScreen, $item is a composable lambda rather than a Modifier.
                x2.d_2 content = (x2.d_2)this.$item;
                changedValue.intValue();
                BookingUiKt.AccountScreen(
                        (String)this.$subject,
                        onLogout,
                        content,
                        composer,
                        P.d_2.b0(this.$changed | 1));
                return k2.z_2.a;
            }
            // Case 0 falls through to ItemRow below.
            case 0: 
        }
        NotificationItem notificationItem = (NotificationItem)this.$subject;
        Modifier modifier = (Modifier)this.$item;
        x2.a_2 onClick = (x2.a_2)this.$onCredentialsChange;
        changedValue.intValue();
        NotificationScreensKt.ItemRow(notificationItem, modifier, onClick, composer, P.d_2.b0(this.$changed | 1));
        return k2.z_2.a;
    }
}
