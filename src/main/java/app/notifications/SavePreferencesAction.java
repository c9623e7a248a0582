package app.notifications;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import app.auth.AuthRepository;

import app.data.model.NotificationPreferences;

import app.ui.HapticFeedbackHelper;

/**
 * The settings' "Save": builds a SavePreferencesCoroutine from the repository, the stored preferences, the
 * three switches and the number, the feedback helper and the success callback.
 */
public final class SavePreferencesAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AuthRepository repo;
    public final CoroutineScope scope;
    public final MutableState error;
    public final HapticFeedbackHelper feedback;
    public final MutableState email;
    public final MutableState loading;
    public final MutableState whatsapp;
    public final MutableState number;
    public final NotificationPreferences stored;
    public final MutableState push;
    public final kotlin.jvm.functions.Function0<Unit> onSuccess;

    public SavePreferencesAction(CoroutineScope coroutineScope, MutableState loading, MutableState error, AuthRepository authRepository, NotificationPreferences stored, MutableState email, MutableState push, MutableState whatsapp, MutableState number, HapticFeedbackHelper hapticFeedbackHelper, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        this.scope = coroutineScope;
        this.loading = loading;
        this.error = error;
        this.repo = authRepository;
        this.stored = stored;
        this.email = email;
        this.push = push;
        this.whatsapp = whatsapp;
        this.number = number;
        this.feedback = hapticFeedbackHelper;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Unit invoke() {
        // Loading is raised and any earlier error is cleared before SavePreferencesCoroutine is created, so
        // the UI shows the new attempt first. The same loading and error states are then handed to
        // SavePreferencesCoroutine.
        this.loading.setValue(Boolean.TRUE);
        this.error.setValue(null);
        SavePreferencesCoroutine attempt = new SavePreferencesCoroutine(this.repo, this.stored,
                        this.email, this.push, this.whatsapp,
                        this.number, this.feedback, this.onSuccess,
                        this.error, this.loading);
        // On the main dispatcher, so the success callback (which navigates) runs on the main thread.
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> attempt.run(continuation));
        return Unit.INSTANCE;
    }
}
