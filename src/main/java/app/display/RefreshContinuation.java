package app.display;

import sync.Manifest;

import java.time.Instant;
import java.util.List;

// Continuation state for PlaybackEngine.playZone.
public final class RefreshContinuation extends W2.c_2 {
    public int I$2;
    public Object result;
    public int label;
    public PlaybackEngine L$0;
    public Manifest L$1;
    public Zone L$2;
    public ZoneRuntime L$3;
    public String L$4;
    public s3.n_2 L$5;
    public String L$6;
    public f3.r_2 L$7;
    public f3.p_2 L$8;
    public List L$9;
    public Slide L$10;
    public Instant L$11;
    public PlaybackSlot L$12;
    public int I$0;
    public int I$1;
    public final PlaybackEngine $receiver;

    public RefreshContinuation(PlaybackEngine session, W2.c_2 completion) {
        super(completion);
        this.$receiver = session;
    }

    /**
     * Stores the resumed value and sets the top bit of label before playZone is called again with
     * this state.
     */
    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PlaybackEngine.playZone(this.$receiver, null, null, null, null, this);
        return V2.a_2.COROUTINE_SUSPENDED;
    }
}
