/*
 * Encodes and decodes CommandAck as a one-element structure with the required key command_id.
 * deserialize reads elements until the decoder signals the end and sets the mask to 1 when the id
 * is read. The CommandAck mask constructor then throws if the id never arrived. serialize always
 * writes the id. The static block creates INSTANCE and the descriptor shared by both directions.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CommandAckSerializer implements GeneratedSerializer {
   public static final CommandAckSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      String commandId = null;
      int seen = 0;
      boolean complete = false;

      while (!complete) {
         int index = reader.decodeElementIndex(descriptor);
         if (index == -1) {
            complete = true;
         } else {
            // Only index 0 is defined, so any other index is a key this structure does not know.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            commandId = reader.decodeStringElement(descriptor, 0);
            // With a single field, plain assignment suffices, and a repeated key just overwrites
            // commandId.
            seen = 1;
         }
      }

      reader.endStructure(descriptor);
      return new CommandAck(commandId, seen);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CommandAck ack = (CommandAck)value;
      Intrinsics.checkNotNullParameter(ack, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(desc);
      // Written without a default check because command_id has no default.
      writer.encodeStringElement(desc, 0, ack.commandId);
      writer.endStructure(desc);
   }

   static {
      CommandAckSerializer instance = new CommandAckSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.CommandAck", instance, 1);
      serialDescriptor.addElement("command_id", false);
      descriptor = serialDescriptor;
   }
}
