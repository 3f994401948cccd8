package player.net;

/**
 * Coroutine step that runs the wrapped task's blocking call and returns its result.
 */
public final class RunContinuation extends W2.i_2 implements e3.e_2 {
    public final e3.a_2 $task;

    public RunContinuation(e3.a_2 task, U2.d_2 completion) {
        super(2, completion);
        this.$task = task;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        RunContinuation runContinuation = (RunContinuation) h((U2.d_2) completion, scope);
        return runContinuation.j(Q2.z_2.a);
    }

    @Override
    public final U2.d_2 h(U2.d_2 completion, Object value) {
        return new RunContinuation(this.$task, completion);
    }

    /**
     * The incoming result is checked for failure first, so an earlier exception surfaces before
     * the task runs.
     */
    @Override
    public final Object j(Object result) {
        Q2.a_2.e(result);
        return this.$task.a();
    }
}
