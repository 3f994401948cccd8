/*
 * Wraps the device description sent to start pairing, with device as its one required field. The
 * plain constructor is for building a request in code and rejects null. The mask constructor is
 * what PairStartRequestSerializer calls after decoding and rejects input without the device key.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final class PairStartRequest {
   public static final PairStartRequestCompanion Companion = new PairStartRequestCompanion();
   public static KSerializer<PairStartRequest> serializer() {
      return PairStartRequestSerializer.INSTANCE;
   }
   public final DeviceInfo device;

   public PairStartRequest(int seen0, DeviceInfo device) {
      // seen0 has a bit set for every field present in the input
      if (1 != (seen0 & 1)) {
         // Bit 0 is device, the only element; when it is clear this throws MissingFieldException
         // and the throw null is not reached.
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, PairStartRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.device = device;
   }

   public PairStartRequest(DeviceInfo device) {
      // Throws at once when device is null, so an instance built here always has a device to
      // encode.
      Intrinsics.checkNotNullParameter(device, "device");
      this.device = device;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PairStartRequest)) {
         return false;
      } else {
         PairStartRequest it = (PairStartRequest)other;
         return Intrinsics.areEqual(this.device, it.device);
      }
   }

   @Override
   public final int hashCode() {
      // Delegates to DeviceInfo's hashCode, matching equals, which compares device alone.
      return this.device.hashCode();
   }

   @Override
   public final String toString() {
      return "PairStartRequest(device=" + this.device + ")";
   }
}
