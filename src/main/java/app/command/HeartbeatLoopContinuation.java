/*
 * Keeps the suspended progress of HeartbeatSession.runHeartbeatLoop, including the session, a list
 * of items, the current heartbeat, a long position and the state label.
 */
package app.command;

import java.util.List;

import player.net.Heartbeat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeartbeatLoopContinuation extends ContinuationImpl {

  public final HeartbeatSession owner;
  public HeartbeatSession session;
  public List items;
  public Heartbeat state;
  public long position;
  public Object result;
  public int label;
  public Object value;

  public HeartbeatLoopContinuation(HeartbeatSession owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the resumed value, sets the sign bit of label and calls the loop method again with
    // this object.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.runHeartbeatLoop(this);
  }
}
