/*
 * Continuation for PlaybackController.runPlayback that, on each resumption, stores the result,
 * sets label's sign bit without touching its low bits, and calls runPlayback again with a null
 * first argument and itself, keeping only a controller and a Manifest besides.
 */
package app.display;

import sync.Manifest;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PlaybackController.runPlayback.
public final class SuspendContinuation extends ContinuationImpl {
    public PlaybackController L$0;
    public Manifest L$1;
    public Object result;
    public int label;
    public final PlaybackController $receiver;

    public SuspendContinuation(PlaybackController session, ContinuationImpl completion) {
        super(completion);
        this.$receiver = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.$receiver.runPlayback(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
