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
 * Click action that builds a ConnectAttempt from the repository, tracker, the four flow states,
 * the feedback helper and the success callback.
 */
public final class LoadPageAction implements kotlin.jvm.functions.Function0<Unit> {
    public final AuthRepository $repo;
    public final CoroutineScope $scope;
    public final MutableState $error;
    public final HapticFeedbackHelper $feedback;
    public final MutableState $hostFlow;
    public final MutableState $loading;
    public final MutableState $addressFlow;
    public final MutableState $enabledFlow;
    public final NotificationPreferences $tracker;
    public final MutableState $modeFlow;
    public final kotlin.jvm.functions.Function0<Unit> $onSuccess;

    public LoadPageAction(CoroutineScope coroutineScope, MutableState loading, MutableState error, AuthRepository authRepository, NotificationPreferences attemptTracker, MutableState hostFlow, MutableState modeFlow, MutableState addressFlow, MutableState enabledFlow, HapticFeedbackHelper hapticFeedbackHelper, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        this.$scope = coroutineScope;
        this.$loading = loading;
        this.$error = error;
        this.$repo = authRepository;
        this.$tracker = attemptTracker;
        this.$hostFlow = hostFlow;
        this.$modeFlow = modeFlow;
        this.$addressFlow = addressFlow;
        this.$enabledFlow = enabledFlow;
        this.$feedback = hapticFeedbackHelper;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final Unit invoke() {
        // Loading is raised and any earlier error is cleared before ConnectAttempt is created, so
        // the UI shows the new attempt first. The same loading and error states are then handed to
        // ConnectAttempt.
        this.$loading.setValue(Boolean.TRUE);
        this.$error.setValue(null);
        AuthRepository authRepository = this.$repo;
        NotificationPreferences attemptTracker = this.$tracker;
        ConnectAttempt attempt = new ConnectAttempt(authRepository, attemptTracker,
                        this.$hostFlow, this.$modeFlow, this.$addressFlow,
                        this.$enabledFlow, this.$feedback, this.$onSuccess,
                        this.$error, this.$loading);
        // On the main dispatcher, so the success callback (which navigates) runs on the main thread.
        BuildersKt.launch(this.$scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> attempt.run(continuation));
        return Unit.INSTANCE;
    }
}
