/*
 * Reads and writes Codecs as a four-element structure keyed h264_max, hevc_max, vp9 and
 * max_video_decoders, all marked optional. deserialize takes element indices from the decoder in
 * any order and records each one it sees as a bit in a mask. It then hands the values and the mask
 * to the Codecs mask constructor, which fills in defaults. serialize writes a field only if it
 * differs from its default or the encoder asks for defaults. The static block builds INSTANCE and
 * its descriptor before either method runs.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CodecsSerializer implements GeneratedSerializer {
   public static final CodecsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      String h264Max = null;
      String hevcMax = null;
      boolean vp9 = false;
      // These start values are placeholders. The mask decides whether a field is used, so this 0
      // never becomes the decoder count.
      int maxVideoDecoders = 0;
      int seen = 0;
      boolean complete = false;

      while (!complete) {
         // Returns -1 when the structure ends. Any index past 3 is rejected below with
         // UnknownFieldException.
         int index = reader.decodeElementIndex(descriptor);
         if (index == -1) {
            complete = true;
         } else if (index == 0) {
            // The current value is passed as the previous one, so a repeated key replaces the
            // earlier value while the mask bit stays set.
            h264Max = (String)reader.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, h264Max);
            seen |= 1;
         } else if (index == 1) {
            hevcMax = (String)reader.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, hevcMax);
            seen |= 2;
         } else if (index == 2) {
            vp9 = reader.decodeBooleanElement(descriptor, 2);
            seen |= 4;
         } else {
            if (index != 3) {
               throw new UnknownFieldException(index);
            }

            maxVideoDecoders = reader.decodeIntElement(descriptor, 3);
            seen |= 8;
         }
      }

      // The structure is closed only after the loop has consumed every element and before the
      // object is built.
      reader.endStructure(descriptor);
      return new Codecs(seen, h264Max, hevcMax, vp9, maxVideoDecoders);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Codecs codecs = (Codecs)value;
      Intrinsics.checkNotNullParameter(codecs, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(desc);
      // A field equal to its default is left out unless the encoder asks for defaults; the defaults here
      // (null, null, false, 1) must stay in step with the Codecs constructor.
      if (writer.shouldEncodeElementDefault(desc, 0) || codecs.h264Max != null) {
         writer.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, codecs.h264Max);
      }

      if (writer.shouldEncodeElementDefault(desc, 1) || codecs.hevcMax != null) {
         writer.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, codecs.hevcMax);
      }

      if (writer.shouldEncodeElementDefault(desc, 2) || codecs.vp9) {
         writer.encodeBooleanElement(desc, 2, codecs.vp9);
      }

      // Because 1 is the default, a count of 1 is omitted while a count of 0 is written.
      if (writer.shouldEncodeElementDefault(desc, 3) || codecs.maxVideoDecoders != 1) {
         writer.encodeIntElement(desc, 3, codecs.maxVideoDecoders);
      }

      writer.endStructure(desc);
   }

   static {
      CodecsSerializer instance = new CodecsSerializer();
      INSTANCE = instance;
      // The element count 4 must match the addElement calls below. Every true flag marks an
      // element optional, which matches the defaults in the mask constructor.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Codecs", instance, 4);
      serialDescriptor.addElement("h264_max", true);
      serialDescriptor.addElement("hevc_max", true);
      serialDescriptor.addElement("vp9", true);
      serialDescriptor.addElement("max_video_decoders", true);
      descriptor = serialDescriptor;
   }
}
