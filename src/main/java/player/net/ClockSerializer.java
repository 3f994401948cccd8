/*
 * Converts Clock to and from a structure with one string element, device_time, through a single
 * shared instance built when the class loads. Encoding writes the string at index 0. Decoding
 * reads element indexes until the decoder reports the end and records in a bit mask whether index
 * 0 appeared. It then leaves the Clock decoder constructor to reject input that lacks it.
 */
package player.net;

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

public final class ClockSerializer implements GeneratedSerializer {
    public static final ClockSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ClockSerializer serializer = new ClockSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Clock", serializer, 1);
        // The false flag marks device_time as not optional, so it has no default and must be
        // present.
        elements.addElement("device_time", false);
        descriptor = elements;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Clock clock = (Clock) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, clock.deviceTime);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int presentMask = 0;
        String deviceTime = null;
        while (reading) {
            // -1 is the decoder's end-of-structure signal; any index other than 0 fails with
            // UnknownFieldException.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                deviceTime = input.decodeStringElement(serialDescriptor, 0);
                // A repeated device_time keeps the last value read; the mask is simply 1 either
                // way.
                presentMask = 1;
            }
        }
        input.endStructure(serialDescriptor);
        // With no device_time seen, presentMask stays 0 and the constructor throws a missing-field
        // error instead of building a Clock with null.
        return new Clock(deviceTime, presentMask);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer, matching the descriptor's single element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
