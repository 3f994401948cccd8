/*
 * Encodes and decodes CommandResult as four elements: required command_id and status strings, an
 * optional JSON result and an optional error string. deserialize collects the elements in whatever
 * order the decoder yields them and tracks which arrived in a bit mask of 1, 2, 4 and 8. It passes
 * the values and the mask to the CommandResult constructor. serialize always writes the two
 * required strings and writes result and error only when non-null or when defaults are requested.
 * The static block sets up INSTANCE and the descriptor before use.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class CommandResultSerializer implements GeneratedSerializer {
   public static final CommandResultSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The order matches descriptor indices 0 to 3. result is any JSON element and may be null.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      String commandId = null;
      String status = null;
      JsonElement result = null;
      String error = null;
      // For example, input with command_id, status and error but no result leaves seen as 1|2|8 =
      // 11.
      int seen = 0;
      boolean complete = false;

      while (!complete) {
         int index = reader.decodeElementIndex(descriptor);
         if (index == -1) {
            complete = true;
         } else if (index == 0) {
            commandId = reader.decodeStringElement(descriptor, 0);
            seen |= 1;
         } else if (index == 1) {
            status = reader.decodeStringElement(descriptor, 1);
            seen |= 2;
         } else if (index == 2) {
            // result may be any JSON value, such as an object, array or primitive. An explicit
            // null still sets bit 4.
            result = (JsonElement)reader.decodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, result);
            seen |= 4;
         } else {
            if (index != 3) {
               throw new UnknownFieldException(index);
            }

            error = (String)reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, error);
            seen |= 8;
         }
      }

      reader.endStructure(descriptor);
      // The mask goes first. Any field that never arrived is still null or unset here, and its bit
      // stays clear.
      return new CommandResult(seen, commandId, status, result, error);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CommandResult commandResult = (CommandResult)value;
      Intrinsics.checkNotNullParameter(commandResult, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(desc);
      // command_id and status are both required, so they are written unconditionally in index
      // order.
      writer.encodeStringElement(desc, 0, commandResult.commandId);
      writer.encodeStringElement(desc, 1, commandResult.status);
      // An optional field is left out when null unless the encoder asks for defaults.
      if (writer.shouldEncodeElementDefault(desc, 2) || commandResult.result != null) {
         writer.encodeNullableSerializableElement(desc, 2, JsonElementSerializer.INSTANCE, commandResult.result);
      }

      if (writer.shouldEncodeElementDefault(desc, 3) || commandResult.error != null) {
         writer.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, commandResult.error);
      }

      writer.endStructure(desc);
   }

   static {
      CommandResultSerializer instance = new CommandResultSerializer();
      INSTANCE = instance;
      // Four elements: the false flags mark indices 0 and 1 required, and the true flags mark 2
      // and 3 optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.CommandResult", instance, 4);
      serialDescriptor.addElement("command_id", false);
      serialDescriptor.addElement("status", false);
      serialDescriptor.addElement("result", true);
      serialDescriptor.addElement("error", true);
      descriptor = serialDescriptor;
   }
}
