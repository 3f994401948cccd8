/*
 * Encodes and decodes PlayerCommand as four elements: required command_id and type, optional
 * params holding any JSON value, and optional expires_at. deserialize loops over element indices
 * from the decoder, keeps each value in a local and sets bits 1, 2, 4 and 8 as they arrive. The
 * PlayerCommand constructor then checks the required bits and defaults the rest. serialize writes
 * the two required strings first, then each optional one when it is non-null or defaults are
 * requested.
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

public final class PlayerCommandSerializer implements GeneratedSerializer {
   public static final PlayerCommandSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // params uses JsonElementSerializer, so any JSON value, such as an object or array, is kept
      // as a tree rather than mapped to a type.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      String commandId = null;
      String type = null;
      JsonElement params = null;
      String expiresAt = null;
      // For example, input with command_id, type and params gives seen = 1|2|4 = 7 and leaves
      // expiresAt null.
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
            type = reader.decodeStringElement(descriptor, 1);
            seen |= 2;
         } else if (index == 2) {
            // Passing params as the previous value lets a repeated key replace it. An explicit
            // JSON null sets bit 4 with params null.
            params = (JsonElement)reader.decodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, params);
            seen |= 4;
         } else {
            if (index != 3) {
               // Only indices 0 to 3 are defined.
               throw new UnknownFieldException(index);
            }

            expiresAt = (String)reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, expiresAt);
            seen |= 8;
         }
      }

      // The structure is closed before the object is built, so a missing-field error surfaces only
      // after the whole structure is consumed.
      reader.endStructure(descriptor);
      return new PlayerCommand(seen, commandId, type, params, expiresAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayerCommand command = (PlayerCommand)value;
      Intrinsics.checkNotNullParameter(command, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(desc);
      // The required strings have no default, so they are always written in index order, 0 then 1.
      writer.encodeStringElement(desc, 0, command.commandId);
      writer.encodeStringElement(desc, 1, command.type);
      // A null params or expires_at is left out of the output unless the encoder asks for defaults.
      if (writer.shouldEncodeElementDefault(desc, 2) || command.params != null) {
         writer.encodeNullableSerializableElement(desc, 2, JsonElementSerializer.INSTANCE, command.params);
      }

      if (writer.shouldEncodeElementDefault(desc, 3) || command.expiresAt != null) {
         writer.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, command.expiresAt);
      }

      writer.endStructure(desc);
   }

   static {
      PlayerCommandSerializer instance = new PlayerCommandSerializer();
      INSTANCE = instance;
      // The count 4 matches the four addElement calls. false marks command_id and type required,
      // and true marks the rest optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerCommand", instance, 4);
      serialDescriptor.addElement("command_id", false);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("params", true);
      serialDescriptor.addElement("expires_at", true);
      descriptor = serialDescriptor;
   }
}
