/*
 * Resumes ApiClient.fetchRelease after it suspends, saving the resumed result and calling
 * fetchRelease again with itself as the continuation.
 */
package player.net;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchReleaseContinuation extends ContinuationImpl {
    public final ApiClient client;
    public int label;
    public Object result;

    public FetchReleaseContinuation(ApiClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, the usual coroutine marker that this call is a resumption
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.client.fetchRelease(null, null, this);
    }
}
