/*
 * Tracks command results in two insertion-ordered maps keyed by command id: finished ones, capped
 * at 200 with the oldest dropped first, and an outbox of results waiting to be acknowledged. Both
 * maps are saved together as one JSON string under the key "state" in the "commands" preferences
 * file, and every add or acknowledgement rewrites that whole string. The constructor restores both
 * maps and treats a missing or undecodable string as empty. Map access is guarded by the instance
 * lock.
 */
package app.command;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import player.net.CommandResult;
import player.net.JsonFormat;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class CommandStore {

  public final SharedPreferences prefs;
  public final LinkedHashMap doneById;
  public final LinkedHashMap outboxById;

  public CommandStore(Context ctx) {
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    this.doneById = new LinkedHashMap();
    this.outboxById = new LinkedHashMap();
    this.prefs = ctx.getSharedPreferences("commands", 0);
    // Ends up holding the decoded state, null when nothing was stored, or a failure wrapper when
    // decoding threw; a failure is read as no saved state.
    Object decoded;
    try {
      String string = this.prefs.getString("state", null);
      if (string != null) {
        decoded = (SavedState) JsonFormat.format.decodeFromString(SavedState.Companion.serializer(), string);
      } else {
        decoded = null;
      }
    } catch (Throwable e) {
      decoded = ResultKt.createFailure(e);
    }
    SavedState saved = (SavedState) (decoded instanceof Result.Failure ? null : decoded);
    if (saved != null) {
      loadState(saved.done, saved.outbox);
    }
  }

  public final void saveState() {
    List done;
    List outbox;
    // Copies both maps under the lock so encoding works on fixed snapshots; commit writes
    // synchronously and its boolean result is ignored.
    synchronized (this) {
      done = CollectionsKt.toList(this.doneById.values());
      outbox = CollectionsKt.toList(this.outboxById.values());
    }
    this.prefs.edit().putString("state", JsonFormat.format.encodeToString(SavedState.Companion.serializer(), new SavedState(done, outbox))).commit();
  }

  private final void loadState(List<CommandResult> doneList, List<CommandResult> outbox) {
    synchronized (this) {
      Intrinsics.checkNotNullParameter(doneList, "doneList");
      Intrinsics.checkNotNullParameter(outbox, "outbox");
      Iterator it = doneList.iterator();
      while (it.hasNext()) {
        CommandResult result = (CommandResult) it.next();
        // A repeated id keeps the later value but stays at the position of its first insertion.
        this.doneById.put(result.commandId, result);
      }
      Iterator it2 = outbox.iterator();
      while (it2.hasNext()) {
        CommandResult result = (CommandResult) it2.next();
        this.outboxById.put(result.commandId, result);
      }
    }
  }

  public final synchronized void addToOutbox(CommandResult result) {
    this.outboxById.put(result.commandId, result);
    saveState();
  }

  public final synchronized List<CommandResult> pendingOutbox() {
    return CollectionsKt.toList(this.outboxById.values());
  }

  public final synchronized void addToDone(CommandResult result) {
    this.doneById.put(result.commandId, result);
    // keeps at most 200 finished commands
    while (this.doneById.size() > 200) {
      LinkedHashMap linkedHashMap = this.doneById;
      Set keys = linkedHashMap.keySet();
      Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
      // Removes the first key in iteration order, the earliest inserted, and a re-added id keeps
      // its old slot. With 201 entries one pass runs and the size returns to 200.
      linkedHashMap.remove(CollectionsKt.first(keys));
    }
    saveState();
  }

  public final synchronized void acknowledge(List<String> ids) {
    Intrinsics.checkNotNullParameter(ids, "ids");
    if (!ids.isEmpty()){
      // Checks first whether any id is in the outbox, so an empty list or a list of unknown ids
      // removes nothing and writes nothing.
      boolean hasAcks = false;
      Iterator it = ids.iterator();
      while (true) {
        if (it.hasNext()) {
          if (this.outboxById.containsKey((String) it.next())) {
            hasAcks = true;
            break;
          }
        } else {
          break;
        }
      }
      if (hasAcks) {
        Iterator it2 = ids.iterator();
        while (it2.hasNext()) {
          this.outboxById.remove((String) it2.next());
        }
        saveState();
      }
    }
  }
}
