package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import player.net.PlayerCommand;

/**
 * Holds the state of execute across suspension points. On resume, invokeSuspend stores the value
 * and re-enters execute.
 */
public final class ExecuteContinuation extends ContinuationImpl {

  public CommandHandler handler;
  public PlayerCommand scope;
  public Object result;
  public int label;
  public final CommandHandler ownerStore;

  public ExecuteContinuation(CommandHandler store, ContinuationImpl completion) {
    super(completion);
    this.ownerStore = store;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label before re-entering execute with this frame.
    this.label |= Integer.MIN_VALUE;
    return ownerStore.execute(null, this);
  }
}
