/*
 * Continuation that resumes PlaybackController.playZone: built around a controller and the
 * caller's completion, it takes each resumption result, flags label and re-enters playZone with
 * itself, its public fields being the only carriers of state from one entry to the next.
 */
package app.display;

import sync.Manifest;

import java.time.Instant;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.channels.Channel;

// Continuation state for PlaybackController.playZone.
public final class RefreshContinuation extends ContinuationImpl {
    public int I$2;
    public Object result;
    public int label;
    public PlaybackController L$0;
    public Manifest L$1;
    public Resolved L$2;
    public Zone L$3;
    public String L$4;
    public Channel L$5;
    public String L$6;
    public Ref.ObjectRef L$7;
    public Ref.IntRef L$8;
    public List L$9;
    public Slide L$10;
    public Instant L$11;
    public Outcome L$12;
    public int I$0;
    public int I$1;
    public final PlaybackController $receiver;

    public RefreshContinuation(PlaybackController session, ContinuationImpl completion) {
        super(completion);
        this.$receiver = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low 31 bits intact, e.g. a label of 2 becomes
        // Integer.MIN_VALUE + 2, so both the flag and the earlier value survive.
        this.label |= Integer.MIN_VALUE;
        // The other four arguments are null on this path, so on resumption playZone is handed
        // nothing but this object and its fields.
        this.$receiver.playZone(null, null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
