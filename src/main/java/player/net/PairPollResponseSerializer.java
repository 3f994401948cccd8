/*
 * Converts PairPollResponse to and from a kotlinx.serialization format using a six-element
 * descriptor keyed by snake_case names, where status is required and the rest optional.
 * deserialize reads elements in whatever order the decoder reports them, records each in a bit
 * mask and hands values and mask to the PairPollResponse constructor, which enforces the required
 * key. serialize writes status unconditionally and each optional string only when it is non-null
 * or the format asks for defaults. childSerializers gives one serializer per element in descriptor
 * order.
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

public final class PairPollResponseSerializer implements GeneratedSerializer {
   /**
    * INSTANCE is assigned before the static block runs, so the descriptor built there can refer to
    * it.
    */
   public static final PairPollResponseSerializer INSTANCE = new PairPollResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Element order fixes the indexes used below: status 0, screen_id 1, access_token 2,
      // refresh_token 3, api_base 4, ws_url 5; the boolean passed to addElement marks an element
      // optional.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PairPollResponse", INSTANCE, 6);
      elements.addElement("status", false);
      elements.addElement("screen_id", true);
      elements.addElement("access_token", true);
      elements.addElement("refresh_token", true);
      elements.addElement("api_base", true);
      elements.addElement("ws_url", true);
      descriptor = elements;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PairPollResponse it = (PairPollResponse)value;
      Intrinsics.checkNotNullParameter(it, "value");
      final SerialDescriptor serialDesc = PairPollResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // status is written unconditionally as a plain string element.
      output.encodeStringElement(serialDesc, 0, it.status);
      // null fields are written only when the format asks for defaults
      if (output.shouldEncodeElementDefault(serialDesc, 1) || it.screenId != null) {
         // Going through the nullable path with StringSerializer lets a null value be written as
         // the format's null when defaults are requested.
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, it.screenId);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 2) || it.accessToken != null) {
         output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, it.accessToken);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 3) || it.refreshToken != null) {
         output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, it.refreshToken);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 4) || it.apiBase != null) {
         output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, it.apiBase);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 5) || it.wsUrl != null) {
         output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, it.wsUrl);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serialDesc = PairPollResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      // Each element read sets bit 1 << index; a repeated key sets the same bit again and its
      // later value replaces the earlier one.
      int seen = 0;
      String status = null;
      String screenId = null;
      String accessToken = null;
      String refreshToken = null;
      String apiBase = null;
      String wsUrl = null;
      boolean hasFields = true;

      while (hasFields) {
         // decodeElementIndex returns -1 once the structure has no more elements.
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
         case -1:
            hasFields = false;
            break;
         case 0:
            status = input.decodeStringElement(serialDesc, 0);
            seen |= 1;
            break;
         case 1:
            // An explicit null is accepted and stored while still setting bit 1, so it ends up the
            // same as a missing key.
            screenId = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, screenId);
            seen |= 2;
            break;
         case 2:
            accessToken = (String)input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, accessToken);
            seen |= 4;
            break;
         case 3:
            refreshToken = (String)input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, refreshToken);
            seen |= 8;
            break;
         case 4:
            apiBase = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, apiBase);
            seen |= 16;
            break;
         case 5:
            wsUrl = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, wsUrl);
            seen |= 32;
            break;
         default:
            // Any index outside 0 to 5 ends decoding with UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      // endStructure runs before construction, so a missing status is reported only after the
      // whole object has been read.
      input.endStructure(serialDesc);
      return new PairPollResponse(seen, status, screenId, accessToken, refreshToken, apiBase, wsUrl);
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // Order must match the descriptor: a plain string for status, then nullable string
      // serializers for the five optional elements.
      return new KSerializer[]{string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
