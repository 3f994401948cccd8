package app.command;

import A3.KSerializer;

public final class SavedStateCompanion {

  /**
   * Returns the one shared serializer used to encode and decode SavedState.
   */
  public final KSerializer serializer() {
    return SavedStateSerializer.INSTANCE;
  }
}
