/*
 * Holds the suspended progress of CommandHandler.dispatch: the command, the state label and the
 * intermediate values kept across suspension points.
 */
package app.command;

import java.io.Serializable;

import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import player.net.PlayerCommand;

public final class DispatchContinuation extends ContinuationImpl {

  public final CommandHandler owner;
  public PlayerCommand scope;
  public Object result;
  public int label;
  public Object value;
  public JsonObject state;
  public Serializable serializable;
  public Object source;

  public DispatchContinuation(CommandHandler owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the resumed value and sets the sign bit of label, then calls dispatch again with this
    // object in place of a command.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.dispatch(null, this);
  }
}
