/*
 * Saved snapshot of command results with a done list and an outbox list. The first constructor
 * takes both lists as given; the second is used when decoding and fills absent fields with empty
 * lists. Equality and hash compare the lists element by element.
 */
package app.command;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import player.net.CommandResultSerializer;

public final class SavedState {

  public static final SavedStateCompanion Companion = new SavedStateCompanion();
  /**
   * Element serializers shared with SavedStateSerializer, index 0 for done and index 1 for outbox,
   * each handling a list of CommandResult.
   */
  public static final KSerializer[] SERIALIZERS = {new ArrayListSerializer(CommandResultSerializer.INSTANCE), new ArrayListSerializer(CommandResultSerializer.INSTANCE)};
  public final List done;
  public final List outbox;

  public SavedState(List done, List outbox) {
    this.done = done;
    this.outbox = outbox;
  }

  // Used when decoding: a field whose bit is missing in seen was absent and becomes an empty list.
  public SavedState(int seen, List done, List outbox) {
    EmptyList emptyList = EmptyList.INSTANCE;
    if ((seen & 1) == 0) {
      this.done = emptyList;
    } else {
      this.done = done;
    }
    if ((seen & 2) == 0) {
      this.outbox = emptyList;
    } else {
      this.outbox = outbox;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SavedState)) {
      return false;
    }
    SavedState that = (SavedState) other;
    if (!Intrinsics.areEqual(this.done, that.done)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.outbox, that.outbox)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // List hashes follow element order, so the same results in another order hash differently and
    // compare unequal.
    int result = this.done.hashCode();
    return (result * 31) + this.outbox.hashCode();
  }

  public String toString() {
    return "Saved(done=" + this.done + ", outbox=" + this.outbox + ")";
  }
}
