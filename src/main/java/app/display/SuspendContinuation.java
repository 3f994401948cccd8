package app.display;

import sync.Manifest;

// Continuation state for PlaybackEngine.runPlayback.
public final class SuspendContinuation extends W2.c_2 {
    public PlaybackEngine L$0;
    public Manifest L$1;
    public Object result;
    public int label;
    public final PlaybackEngine $receiver;

    public SuspendContinuation(PlaybackEngine session, W2.c_2 completion) {
        super(completion);
        this.$receiver = session;
    }

    /**
     * Stores the resumed value and sets the top bit of label so runPlayback knows it is resuming
     * with this state.
     */
    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PlaybackEngine.runPlayback(this.$receiver, null, this);
        return V2.a_2.COROUTINE_SUSPENDED;
    }
}
