/*
 * Holds the suspended progress of CommandHandler.execute, keeping the handler, the command and the
 * state label across suspension points.
 */
package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import player.net.PlayerCommand;

public final class ExecuteContinuation extends ContinuationImpl {

  public CommandHandler handler;
  public PlayerCommand scope;
  public Object result;
  public int label;
  public final CommandHandler owner;

  public ExecuteContinuation(CommandHandler owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Stores the resumed value, sets the sign bit of label and calls execute again with this
    // object.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
