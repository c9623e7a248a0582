package app.notifications;

import P.c0_2;

import N2.e_2;

import I2.B_2;

import app.auth.AuthRepository;

import app.data.model.AttemptTracker;

import app.ui.HapticFeedbackHelper;

/**
 * Click action that builds a ConnectAttempt from the repository, tracker, the four flow states,
 * the feedback helper and the success callback.
 */
public final class LoadPageAction implements x2.a_2 {
    public final AuthRepository $repo;
    public final e_2 $scope;
    public final c0_2 $error;
    public final HapticFeedbackHelper $feedback;
    public final c0_2 $hostFlow;
    public final c0_2 $loading;
    public final c0_2 $addressFlow;
    public final c0_2 $enabledFlow;
    public final AttemptTracker $tracker;
    public final c0_2 $modeFlow;
    public final x2.a_2 $onSuccess;

    public LoadPageAction(e_2 coroutineScope, c0_2 loading, c0_2 error, AuthRepository authRepository, AttemptTracker attemptTracker, c0_2 hostFlow, c0_2 modeFlow, c0_2 addressFlow, c0_2 enabledFlow, HapticFeedbackHelper hapticFeedbackHelper, x2.a_2 onSuccess) {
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
    public final Object invoke() {
        // Loading is raised and any earlier error is cleared before ConnectAttempt is created, so
        // the UI shows the new attempt first. The same loading and error states are then handed to
        // ConnectAttempt.
        this.$loading.setValue(Boolean.TRUE);
        this.$error.setValue(null);
        AuthRepository authRepository = this.$repo;
        AttemptTracker attemptTracker = this.$tracker;
        B_2.w(
                this.$scope,
                null,
                null,
                new ConnectAttempt(authRepository, attemptTracker,
                        this.$hostFlow, this.$modeFlow, this.$addressFlow,
                        this.$enabledFlow, this.$feedback, this.$onSuccess,
                        this.$error, this.$loading, null),
                3);
        return k2.z_2.a;
    }
}
