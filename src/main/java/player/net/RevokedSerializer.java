/*
 * Converts Revoked to and from a structure with one optional reason element. serialize writes
 * reason only when the encoder asks for defaults or the reason is not empty. deserialize reads
 * reason if it is present and passes the bit it set to the Revoked constructor.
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

public final class RevokedSerializer implements GeneratedSerializer {
    public static final RevokedSerializer INSTANCE = new RevokedSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Revoked revoked = (Revoked)value;
        Intrinsics.checkNotNullParameter(revoked, "value");
        SerialDescriptor descriptor = RevokedSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // When defaults are not requested, Revoked("") encodes as an object with no elements, and
        // that decodes back to an equal value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(revoked.reason, "")) {
            output.encodeStringElement(descriptor, 0, revoked.reason);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RevokedSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean reading = true;
        String reason = null;
        int seen = 0;

        while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
                case -1:
                    reading = false;
                    break;
                // A repeated reason key overwrites the earlier value, and bit 0 simply stays set.
                case 0:
                    reason = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                // Any index other than 0 lies outside this one-element descriptor.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new Revoked(reason, seen);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Revoked", INSTANCE, 1);
        // With the optional flag true, input without a reason is accepted.
        serialDescriptor.addElement("reason", true);
        descriptor = serialDescriptor;
    }
}
