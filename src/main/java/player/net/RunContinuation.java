/*
 * Wraps a blocking Function0 as a two-argument suspend lambda so that coroutine code can start it.
 * invoke(scope, completion) makes a fresh instance bound to the completion and runs it at once.
 * The body has no suspension point, so invokeSuspend returns the task's result directly.
 */
package player.net;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RunContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $task;

    public RunContinuation(Function0 task, Continuation completion) {
        super(2, completion);
        this.$task = task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunContinuation runContinuation = (RunContinuation) create(scope, (Continuation) completion);
        return runContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunContinuation(this.$task, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown before the task runs.
        ResultKt.throwOnFailure(result);
        return this.$task.invoke();
    }
}
