/*
 * Continuation for a suspending call to ApiCalls.executeRequest. On resume it stores the incoming
 * value, sets the sign bit of labelBits and calls executeRequest again with itself.
 */
package app.api;

import continuations.BaseContinuation;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import runtime.Result;

public final class ExecuteRequestContinuation extends BaseContinuation {
    public Object result;
    public int labelBits;

    public ExecuteRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object executeRequest = ApiCalls.executeRequest(null, this);
        // The suspended marker is passed back unchanged. Any other value is wrapped in a Result.
        return executeRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? executeRequest : new Result(executeRequest);
    }
}
