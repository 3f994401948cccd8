/*
 * Holds the suspended state of Session.refreshToken between resumptions, with fields for the
 * values it keeps across a suspension and for the result it resumes with.
 */
package player.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedKey;
    public Object savedValue;
    public Session savedSession;
    public final Session session;

    public RefreshTokenContinuation(Session session, ContinuationImpl completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before calling refreshToken again, with this object as the
        // continuation and null as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.session.refreshToken(null, this);
    }
}
