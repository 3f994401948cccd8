/*
 * Converts WelcomeScreen, the screen object nested in Welcome, to and from a kotlinx.serialization
 * format as a two-element structure with a required id and an optional name. deserialize collects
 * the elements in any order with a seen mask and passes both values and the mask to the
 * WelcomeScreen constructor. serialize leaves out a name equal to the empty string unless the
 * format asks for defaults.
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

public final class WelcomeScreenSerializer implements GeneratedSerializer {
   public static final WelcomeScreenSerializer INSTANCE = new WelcomeScreenSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Index 0 is id and index 1 is name; seen0 bits 0 and 1 follow from this.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.WelcomeScreen", INSTANCE, 2);
      // The false and true flags make id required and name optional.
      elements.addElement("id", false);
      elements.addElement("name", true);
      descriptor = elements;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      WelcomeScreen it = (WelcomeScreen)value;
      Intrinsics.checkNotNullParameter(it, "value");
      final SerialDescriptor serialDesc = WelcomeScreenSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // id is written unconditionally.
      output.encodeStringElement(serialDesc, 0, it.id);
      // an empty name is written only when the format asks for defaults
      if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(it.name, "")) {
         output.encodeStringElement(serialDesc, 1, it.name);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serialDesc = WelcomeScreenSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      String id = null;
      boolean hasFields = true;
      // seen gains 1 for id and 2 for name, so input with only id leaves seen = 1.
      int seen = 0;
      String name = null;

      while (hasFields) {
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
         case -1:
            hasFields = false;
            break;
         case 0:
            id = input.decodeStringElement(serialDesc, 0);
            seen |= 1;
            break;
         case 1:
            // A repeated name key overwrites the earlier value and sets the same bit again.
            name = input.decodeStringElement(serialDesc, 1);
            seen |= 2;
            break;
         default:
            // Any index other than 0 or 1 throws UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // When the name key was absent, name is passed as null with bit 2 of seen left clear.
      return new WelcomeScreen(seen, id, name);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      // Both elements are strings, so the same StringSerializer fills slots 0 and 1.
      serializers[1] = serializers[0] = StringSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
