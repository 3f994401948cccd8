/*
 * Converts TokenRefreshResponse to and from a kotlinx.serialization format with a three-element
 * descriptor: two required token strings and an optional integer lifetime. deserialize gathers
 * each element and a seen mask until the decoder signals the end, then leaves the required-key
 * check to the TokenRefreshResponse constructor. serialize writes both tokens and writes
 * expires_in only when it differs from 0 or the format asks for defaults, so decoding that output
 * gives back 0 either way.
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

public final class TokenRefreshResponseSerializer implements GeneratedSerializer {
   public static final TokenRefreshResponseSerializer INSTANCE = new TokenRefreshResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Indexes follow addElement order, access_token 0, refresh_token 1, expires_in 2, and only
      // expires_in is marked optional.
      PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.TokenRefreshResponse", INSTANCE, 3);
      elements.addElement("access_token", false);
      elements.addElement("refresh_token", false);
      elements.addElement("expires_in", true);
      descriptor = elements;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TokenRefreshResponse it = (TokenRefreshResponse)value;
      Intrinsics.checkNotNullParameter(it, "value");
      final SerialDescriptor serialDesc = TokenRefreshResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // Both tokens are written unconditionally as required string elements.
      output.encodeStringElement(serialDesc, 0, it.accessToken);
      output.encodeStringElement(serialDesc, 1, it.refreshToken);
      // a default value is written only when the format asks for defaults
      if (output.shouldEncodeElementDefault(serialDesc, 2) || it.expiresIn != 0) {
         output.encodeIntElement(serialDesc, 2, it.expiresIn);
      }
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      final SerialDescriptor serialDesc = TokenRefreshResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      String accessToken = null;
      boolean hasFields = true;
      int seen = 0;
      // Starts at 0, the same value the constructor uses for a missing key, though the constructor
      // chooses its default from bit 2 rather than from this local.
      int expiresIn = 0;
      String refreshToken = null;

      while (hasFields) {
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
         // -1 means the decoder has no more elements for this object.
         case -1:
            hasFields = false;
            break;
         case 0:
            accessToken = input.decodeStringElement(serialDesc, 0);
            seen |= 1;
            break;
         case 1:
            refreshToken = input.decodeStringElement(serialDesc, 1);
            seen |= 2;
            break;
         case 2:
            // Sets bit 2 so the constructor keeps the decoded value, even when it is 0.
            expiresIn = input.decodeIntElement(serialDesc, 2);
            seen |= 4;
            break;
         default:
            // Indexes beyond 2 throw UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // expiresIn comes before the two tokens here, matching the constructor's parameter order
      // rather than the field order.
      return new TokenRefreshResponse(seen, expiresIn, accessToken, refreshToken);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[3];
      // The chained assignment puts StringSerializer in slots 0 and 1, and slot 2 takes
      // IntSerializer, in descriptor order.
      serializers[1] = serializers[0] = StringSerializer.INSTANCE;
      serializers[2] = IntSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
