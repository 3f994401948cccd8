/*
 * Returns the ManifestChanged serializer singleton to callers that go through
 * ManifestChanged.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class ManifestChangedCompanion {
   public ManifestChangedCompanion() {}
   public final KSerializer serializer() {
      return ManifestChangedSerializer.INSTANCE;
   }
}
