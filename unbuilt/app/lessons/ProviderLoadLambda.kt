/*
 * Turns a chosen provider into a background job. The constructor used decides which job an
 * instance builds and what resultState and onResult hold, and invoke casts them back to the types
 * its branch expects. The select and connect branches give their job the shared result state and
 * callback. The linking branch gives its job the stored account instead. Each call returns Unit;
 * its effects are the two state writes and the job handed to I2.B_2.w.
 */
package app.lessons

import app.auth.AuthRepository
import app.data.model.Provider
import app.data.model.ProviderAccount
import kotlin.jvm.functions.Function1

/**
 * Handles a chosen provider: marks loading, clears the error and launches the job picked by [branch].
 */
class ProviderLoadLambda : Function1<Any?, Any?> {
    /**
     * Chooses the job in invoke: 0 builds SelectProviderJob, 1 ConnectProviderJob, and any other
     * value LinkProviderJob; the first constructor always sets 2.
     */
    @JvmField val branch: Int
    @JvmField val scope: I2.y_2
    @JvmField val loadingState: P.c0_2
    @JvmField val errorState: P.c0_2
    @JvmField val repository: AuthRepository
    /**
     * Holds a ProviderAccount when set by the first constructor and a P.c0_2 when set by the
     * second; invoke casts it to the type its branch expects, so branch and constructor must match
     * or the cast throws ClassCastException.
     */
    @JvmField val resultState: Any?
    @JvmField val onResult: Function<*>

    constructor(
        scope: I2.y_2,
        loadingState: P.c0_2,
        errorState: P.c0_2,
        repository: AuthRepository,
        account: ProviderAccount,
        onResult: x2.d_2,
    ) {
        branch = 2
        this.scope = scope
        this.loadingState = loadingState
        this.errorState = errorState
        this.repository = repository
        resultState = account
        this.onResult = onResult
    }

    constructor(
        scope: N2.e_2,
        loadingState: P.c0_2,
        errorState: P.c0_2,
        repository: AuthRepository,
        onResult: Function1<*, *>,
        resultState: P.c0_2,
        branch: Int,
    ) {
        this.branch = branch
        this.scope = scope
        this.loadingState = loadingState
        this.errorState = errorState
        this.repository = repository
        this.onResult = onResult
        this.resultState = resultState
    }

    /**
     * Every branch first casts provider to Provider and throws if it is not one. loadingState is
     * set true and errorState null before the job is created, and the job receives both states.
     */
    override fun invoke(provider: Any?): Any? {
        when (branch) {
            0 -> {
                val selected = provider as Provider
                loadingState.value = true
                errorState.value = null
                val result = resultState as P.c0_2
                val callback = onResult as Function1<*, *>
                val job = SelectProviderJob(repository, selected, callback, result, errorState, loadingState, null)
                I2.B_2.w(scope as N2.e_2, null, null, job, 3)
            }
            1 -> {
                val selected = provider as Provider
                loadingState.value = true
                errorState.value = null
                val result = resultState as P.c0_2
                val callback = onResult as Function1<*, *>
                val job = ConnectProviderJob(repository, selected, callback, result, errorState, loadingState, null)
                I2.B_2.w(scope as N2.e_2, null, null, job, 3)
            }
            else -> {
                val selected = provider as Provider
                loadingState.value = true
                errorState.value = null
                val account = resultState as ProviderAccount
                val callback = onResult as x2.d_2
                // Unlike the other two branches, this job gets the stored account and the selected
                // provider but no result state.
                val job = LinkProviderJob(repository, account, selected, callback, errorState, loadingState, null)
                I2.B_2.w(scope, null, null, job, 3)
            }
        }
        return Unit
    }
}
