/*
 * Converts Welcome to and from a kotlinx.serialization format as a four-element structure, with
 * server_time and screen required and manifest_version and heartbeat_interval_s optional. The
 * screen element goes through WelcomeScreenSerializer in both directions. deserialize fills locals
 * and a seen mask until the decoder reports the end, then lets the Welcome constructor enforce the
 * required keys and apply defaults. serialize mirrors those defaults by leaving out an empty
 * manifest version and an interval of 30 unless the format asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WelcomeSerializer implements GeneratedSerializer {
   public static final WelcomeSerializer INSTANCE = new WelcomeSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Indexes follow this order, server_time 0, screen 1, manifest_version 2,
      // heartbeat_interval_s 3, and the mask bits in deserialize and in the Welcome constructor
      // use the same numbering.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Welcome", INSTANCE, 4);
      elements.addElement("server_time", false);
      elements.addElement("screen", false);
      elements.addElement("manifest_version", true);
      elements.addElement("heartbeat_interval_s", true);
      descriptor = elements;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Welcome it = (Welcome)value;
      Intrinsics.checkNotNullParameter(it, "value");
      final SerialDescriptor serialDesc = WelcomeSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      output.encodeStringElement(serialDesc, 0, it.serverTime);
      // The nested screen is written as its own structure through WelcomeScreenSerializer.
      output.encodeSerializableElement(serialDesc, 1, WelcomeScreenSerializer.INSTANCE, it.screen);
      // default values are written only when the format asks for defaults
      if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(it.manifestVersion, "")) {
         output.encodeStringElement(serialDesc, 2, it.manifestVersion);
      }

      // 30 is the constructor's default, so with defaults off an interval of 15 is written but 30
      // is left out, and decoding brings 30 back.
      if (output.shouldEncodeElementDefault(serialDesc, 3) || it.heartbeatIntervalS != 30) {
         output.encodeIntElement(serialDesc, 3, it.heartbeatIntervalS);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serialDesc = WelcomeSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      int seen = 0;
      // Starts at 0, but a missing key never yields 0: the constructor sees bit 3 clear and uses
      // 30.
      int heartbeatIntervalS = 0;
      String serverTime = null;
      WelcomeScreen screen = null;
      String manifestVersion = null;
      boolean hasFields = true;

      while (hasFields) {
         // -1 ends the loop once the decoder has no more elements.
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
         case -1:
            hasFields = false;
            break;
         case 0:
            serverTime = input.decodeStringElement(serialDesc, 0);
            seen |= 1;
            break;
         case 1:
            // The current screen is passed as the previous value, and the decoded object returned
            // by WelcomeScreenSerializer replaces it.
            screen = (WelcomeScreen)input.decodeSerializableElement(serialDesc, 1, WelcomeScreenSerializer.INSTANCE, screen);
            seen |= 2;
            break;
         case 2:
            manifestVersion = input.decodeStringElement(serialDesc, 2);
            seen |= 4;
            break;
         case 3:
            // Setting bit 3 makes the constructor keep this value, even when it is 30 or 0.
            heartbeatIntervalS = input.decodeIntElement(serialDesc, 3);
            seen |= 8;
            break;
         default:
            // Index 4 or above throws UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      // endStructure runs before construction, so a missing required key is reported only after
      // the whole object has been read.
      input.endStructure(serialDesc);
      return new Welcome(seen, serverTime, screen, manifestVersion, heartbeatIntervalS);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[4];
      // Slot 0 takes StringSerializer and the cast keeps a reference that is reused in slot 2;
      // slot 1 is the nested screen serializer and slot 3 IntSerializer, matching descriptor
      // order.
      StringSerializer string = (StringSerializer)(serializers[0] = StringSerializer.INSTANCE);
      serializers[1] = WelcomeScreenSerializer.INSTANCE;
      serializers[2] = string;
      serializers[3] = IntSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
