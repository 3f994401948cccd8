/*
 * Converts PairStartRequest to and from a kotlinx.serialization format as a one-element structure
 * whose device value is handled by DeviceInfoSerializer. serialize writes device unconditionally.
 * deserialize loops until the decoder reports the end, stores the device and marks it seen, then
 * lets the PairStartRequest constructor decide whether the required key was present.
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

public final class PairStartRequestSerializer implements GeneratedSerializer {
   public static final PairStartRequestSerializer INSTANCE = new PairStartRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The single element, device, is marked required by the false flag and sits at index 0.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PairStartRequest", INSTANCE, 1);
      elements.addElement("device", false);
      descriptor = elements;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PairStartRequest it = (PairStartRequest)value;
      Intrinsics.checkNotNullParameter(it, "value");
      final SerialDescriptor serialDesc = PairStartRequestSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // The nested device object is written through DeviceInfoSerializer as element 0.
      output.encodeSerializableElement(serialDesc, 0, DeviceInfoSerializer.INSTANCE, it.device);
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serialDesc = PairStartRequestSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      DeviceInfo device = null;
      boolean hasFields = true;
      int seen = 0;

      while (hasFields) {
         int index = input.decodeElementIndex(serialDesc);
         // -1 is the decoder's signal that the structure has no more elements.
         if (index == -1) {
            hasFields = false;
         } else {
            // Only index 0 exists, so any other index throws UnknownFieldException.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // device is overwritten by each decode, so a repeated key leaves the last result.
            device = (DeviceInfo)input.decodeSerializableElement(serialDesc, 0, DeviceInfoSerializer.INSTANCE, device);
            seen = 1;
         }
      }

      input.endStructure(serialDesc);
      // With no device key, seen stays 0 and the constructor throws.
      return new PairStartRequest(seen, device);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Must line up with the descriptor: DeviceInfoSerializer for element 0.
      return new KSerializer[]{DeviceInfoSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
