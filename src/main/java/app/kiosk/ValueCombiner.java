package app.kiosk;

import app.display.PlaybackController;

import cloud.veyli.player.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import q3.W_2;
import q3.e0_2;

/**
 * Two-argument function whose meaning depends on kind: 0 routes a mute flag to a playback session,
 * any other value counts context elements.
 */
public final class ValueCombiner implements Function2 {
    public final int kind;
    public final Object owner;

    public ValueCombiner(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2 = this.kind;
        Object obj3 = this.owner;
        switch (i2) {
            case 0:
                String key = (String) obj;
                Boolean muted = (Boolean) obj2;
                muted.getClass();
                Intrinsics.checkNotNullParameter(key, "key");
                int i3 = MainActivity.STATE_IDLE;
                PlaybackController p = (PlaybackController) ((MainActivity) obj3).getApp().playback.getValue();
                p.getClass();
                // The session is looked up by the part of the key passed through A0 with '/'; if
                // no session matches, the mute update is dropped.
                kotlinx.coroutines.channels.SendChannel channel = p.active.get(kotlin.text.StringsKt.substringBefore(key, '/', key));
                if (channel != null) {
                    channel.offer(new Pair<>(key, muted));
                }
                return Unit.INSTANCE;
            default:
                int intValue = (Integer) obj;
                U2.g collector = (U2.g) obj2;
                U2.h_2 elementKey = collector.getKey();
                U2.g jobElement = ((u3.x_2) obj3).m.z(elementKey);
                // For the job element, the emitter must belong to the collector's own job, either
                // directly or through scope coroutines.
                if (elementKey == q3.u_2.j) {
                    W_2 currentElement = (W_2) jobElement;
                    W_2 emittedElement = (W_2) collector;
                    // walk up through scope coroutines until the collecting job is reached
                    while (true) {
                        if (emittedElement != null) {
                            if (emittedElement != currentElement && (emittedElement instanceof v3.r_2)) {
                                v3.r_2 sharedFlowSlot = (v3.r_2) emittedElement;
                                q3.l_2 handle = (q3.l_2) e0_2.j.get(sharedFlowSlot);
                                emittedElement = handle != null ? handle.getParent() : null;
                            } else {
                                break;
                            }
                        } else {
                            emittedElement = null;
                            break;
                        }
                    }
                    // Reaching a different job, or null, means the emission came from another
                    // coroutine, which is rejected.
                    if (emittedElement != currentElement) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittedElement + ", expected child of " + currentElement + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Returns the count plus one when the current context has a job, otherwise the
                    // count unchanged.
                    i = currentElement != null ? intValue + 1 : intValue;
                } else {
                    // Integer.MIN_VALUE marks a mismatched element so the running count cannot
                    // later equal the expected size.
                    i = collector != jobElement ? Integer.MIN_VALUE : intValue + 1;
                }
                return i;
        }
    }
}
