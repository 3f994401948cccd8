/*
 * Routes two-argument calls by kind. Kind 0 passes a slide's end into the per-zone channel map of
 * the app's PlaybackController, reached through a MainActivity owner. Any other kind is one fold
 * step over the context elements of a flow emission, with a SafeCollector owner. Each element is
 * compared with the element of the same key in the collector's context, and a running count is
 * returned. The count becomes Integer.MIN_VALUE on a mismatch, and an exception is thrown when the
 * emitting job does not descend from the collecting job.
 */
package app.kiosk;

import app.display.PlaybackController;

import cloud.veyli.player.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Two-argument function whose meaning depends on kind: 0 passes a slide's end (its key, whether it
 * failed) to the playback of its zone, any other value counts context elements.
 */
public final class TwoArgLambdas implements Function2 {
    /**
     * The owner's type must match kind, a MainActivity for 0 and a SafeCollector otherwise, or the
     * cast below throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public TwoArgLambdas(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                String key = (String) obj;
                Boolean failed = (Boolean) obj2;
                // A null failed flag throws a NullPointerException here, before any routing
                // happens.
                failed.getClass();
                Intrinsics.checkNotNullParameter(key, "key");
                int i3 = MainActivity.stability;
                PlaybackController playback = (PlaybackController) ((MainActivity) owner).getApp().playbackController.getValue();
                playback.getClass();
                // The zone is the part of the key before '/'; if no playback of that zone runs,
                // the end signal is dropped.
                kotlinx.coroutines.channels.SendChannel channel = playback.active.get(kotlin.text.StringsKt.substringBefore(key, '/', key));
                if (channel != null) {
                    // offer returns without suspending, so the end of a slide is never waited on
                    // here.
                    channel.offer(new Pair<>(key, failed));
                }
                return Unit.INSTANCE;
            default:
                // obj is the count so far in the fold, and obj2 is one element of the emitting
                // coroutine's context.
                int intValue = (Integer) obj;
                CoroutineContext.Element collector = (CoroutineContext.Element) obj2;
                CoroutineContext.Key elementKey = collector.getKey();
                CoroutineContext.Element jobElement = ((SafeCollector) owner).collectContext.get(elementKey);
                if (elementKey == Job.Key) {
                    Job currentElement = (Job) jobElement;
                    Job emittedElement = (Job) collector;
                    // walk up through scope coroutines until the collecting job is reached
                    while (true) {
                        if (emittedElement != null) {
                            if (emittedElement != currentElement && (emittedElement instanceof ScopeCoroutine)) {
                                ScopeCoroutine scope = (ScopeCoroutine) emittedElement;
                                ChildHandle handle = ((JobSupport) scope).getParentHandle$kotlinx_coroutines_core();
                                // A scope coroutine's parent handle leads to its parent job; when
                                // there is no handle, the walk ends at null.
                                emittedElement = handle != null ? handle.getParent() : null;
                            } else {
                                break;
                            }
                        } else {
                            emittedElement = null;
                            break;
                        }
                    }
                    // Ending anywhere but the collecting job, including at null when the collector
                    // has a job, means the emission came from a different coroutine.
                    if (emittedElement != currentElement) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittedElement + ", expected child of " + currentElement + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job adds to the count only when the collect context has one; if
                    // both are null, the count stays unchanged.
                    i = currentElement != null ? intValue + 1 : intValue;
                } else {
                    // Other keys must map to the identical element: a count of 2 with a match
                    // gives 3, and any difference gives Integer.MIN_VALUE.
                    i = collector != jobElement ? Integer.MIN_VALUE : intValue + 1;
                }
                return i;
        }
    }
}
