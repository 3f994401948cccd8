/*
 * Holds a command: required id and type strings, optional JSON params and an optional expiry
 * string. The mask constructor used by PlayerCommandSerializer throws when either required field
 * is missing and sets absent optional fields to null. equals and hashCode cover all four fields
 * and compare params by JsonElement equality.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;

public final class PlayerCommand {
   public final String commandId;
   public final String type;
   public final JsonElement params;
   public final String expiresAt;
   /**
    * Companion.serializer() and the static serializer() return the same
    * PlayerCommandSerializer.INSTANCE.
    */
   public static final PlayerCommandCompanion Companion = new PlayerCommandCompanion();
   public static KSerializer<PlayerCommand> serializer() {
      return PlayerCommandSerializer.INSTANCE;
   }

   public PlayerCommand(int seen0, String commandId, String type, JsonElement params, String expiresAt) {
      super();
      // command_id and type are required.
      if (3 != (seen0 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, PlayerCommandSerializer.INSTANCE.getDescriptor());
      }

      this.commandId = commandId;
      this.type = type;
      // params stays null when absent. With bit 4 set it takes the decoded value, which may itself
      // be null.
      if (0 == (seen0 & 4)) {
         this.params = null;
      } else {
         this.params = params;
      }

      if (0 == (seen0 & 8)) {
         this.expiresAt = null;
      } else {
         this.expiresAt = expiresAt;
      }

   }

   @Override
   public final String toString() {
      return "PlayerCommand(commandId=" + this.commandId + ", type=" + this.type + ", params=" + this.params + ", expiresAt=" + this.expiresAt + ")";
   }

   @Override
   public final int hashCode() {
      // commandId and type are dereferenced without a null check, and the null hash of 0 applies
      // only to the two optional fields.
      int result = this.commandId.hashCode();
      result = result * 31 + this.type.hashCode();
      result = result * 31 + (this.params == null ? 0 : this.params.hashCode());
      result = result * 31 + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayerCommand)) {
         return false;
      } else {
         PlayerCommand it = (PlayerCommand)other;
         // Fields are compared in declaration order, and areEqual counts two nulls as equal.
         if (!Intrinsics.areEqual(this.commandId, it.commandId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, it.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.params, it.params)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expiresAt, it.expiresAt)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
