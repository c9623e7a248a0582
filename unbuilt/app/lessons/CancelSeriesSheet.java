/*
 * Draws the confirm control of a stop-series dialog and supplies its click action. invoke keeps
 * one CancelSeriesAction across passes and passes it to D3_2.j with
 * DialogComposables.dialogLambdaD as the content. The action is built from the constructor's
 * scope, four state holders, auth repository, series and haptics.
 */
package app.lessons;

import M.D3_2;

import androidx.compose.runtime.Composer;

import app.auth.AuthRepository;
import app.data.model.Series;
import app.ui.HapticFeedbackHelper;

/**
 * The fields are set once in the constructor and only passed on. The four P.c0_2 holders go to
 * CancelSeriesAction and are never read here.
 */
public final class CancelSeriesSheet implements x2.d_2 {
    public final N2.e_2 scope;
    public final HapticFeedbackHelper haptics;
    public final AuthRepository authRepository;
    public final Series series;
    public final P.c0_2 visibleState;
    public final P.c0_2 busyState;
    public final P.c0_2 errorState;
    public final P.c0_2 doneState;

    public CancelSeriesSheet(N2.e_2 scope, P.c0_2 visibleState, P.c0_2 busyState, P.c0_2 errorState, P.c0_2 doneState, AuthRepository authRepository, Series series, HapticFeedbackHelper haptics) {
        this.scope = scope;
        this.haptics = haptics;
        this.authRepository = authRepository;
        this.series = series;
        this.visibleState = visibleState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        P.p_2 skippingComposer;
        // With change bits such as 6, 6 & 3 is 2, so z() decides whether M() runs instead of
        // drawing. Any other low bits, like 1 or 3, always draw.
        if ((changed & 3) == 2 && (skippingComposer = (P.p_2) composer).z()) {
            skippingComposer.M();
        } else {
            P.p_2 composerImpl = (P.p_2) composer;
            composerImpl.S(-2118835892);
            // Bitwise | rather than || runs every h() check on each pass, even after an earlier
            // one returned true. Only scope, haptics, authRepository and series take part. The
            // state holders don't, so a kept action keeps the holders it was built with.
            boolean inputsChanged = composerImpl.h(this.scope) | composerImpl.h(this.haptics) | composerImpl.h(this.authRepository);
            Series series = this.series;
            boolean anyChanged = inputsChanged | composerImpl.f(series);
            Object remembered = composerImpl.I();
            // Rebuild the click action only when an input changed or nothing is remembered yet.
            if (anyChanged || remembered == P.l_2.a) {
                remembered = new CancelSeriesAction(this.scope, this.visibleState, this.busyState, this.errorState, this.doneState, this.authRepository, series, this.haptics);
                composerImpl.c0(remembered);
            }
            // The cast relies on the slot holding the object that c0 stored on this or an earlier
            // pass.
            x2.a_2 onClick = (x2.a_2) remembered;
            composerImpl.p(false);
            D3_2.j(onClick, null, false, null, null, null, null, null, null, DialogComposables.dialogLambdaD, composerImpl, 805306368, 510);
        }
        return k2.z_2.a;
    }
}
