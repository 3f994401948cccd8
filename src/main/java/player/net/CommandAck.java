/*
 * Carries one required command id string, with equality and hashing on that id. The mask
 * constructor used in decoding throws when command_id is absent, while the direct constructor
 * rejects a null id.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CommandAck {
   public final String commandId;
   public static final CommandAckCompanion Companion = new CommandAckCompanion();

   /**
    * Bit 1 of seen0 stands for command_id. If it is clear, a missing-field exception is thrown
    * before the field is set.
    */
   public CommandAck(String commandId, int seen0) {
      super();
      // command_id is required.
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, CommandAckSerializer.INSTANCE.getDescriptor());
      }

      this.commandId = commandId;
   }

   public CommandAck(String commandId) {
      Intrinsics.checkNotNullParameter(commandId, "commandId");
      this.commandId = commandId;
   }

   @Override
   public final String toString() {
      return "CommandAck(commandId=" + this.commandId + ")";
   }

   @Override
   public final int hashCode() {
      return this.commandId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommandAck)) {
         return false;
      } else {
         CommandAck it = (CommandAck)other;
         if (!Intrinsics.areEqual(this.commandId, it.commandId)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
