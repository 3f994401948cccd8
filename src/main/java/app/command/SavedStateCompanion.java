/*
 * Gives access to the single shared serializer for SavedState.
 */
package app.command;

import kotlinx.serialization.KSerializer;

public final class SavedStateCompanion {

  public final KSerializer serializer() {
    return SavedStateSerializer.INSTANCE;
  }
}
