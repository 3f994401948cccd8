/*
 * Encodes and decodes ManifestChanged as two elements: a required string version at index 0 and an
 * optional int fetch_within_s at index 1. serialize omits fetch_within_s when it is 0, unless the
 * format asks for defaults. deserialize reads the elements in any order, records presence bits and
 * passes them, the interval and the version to ManifestChanged's presence-mask constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestChangedSerializer
implements GeneratedSerializer {
    public static final ManifestChangedSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ManifestChangedSerializer manifestChangedSerializer;
        INSTANCE = manifestChangedSerializer = new ManifestChangedSerializer();
        // The count 2 matches the two addElement calls. Their order fixes version at index 0 and
        // fetch_within_s at index 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.ManifestChanged", manifestChangedSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("fetch_within_s", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Intrinsics.checkNotNullParameter(object, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, ((ManifestChanged)object).version);
        // A value of 0 is treated as the default and left out of the output unless defaults are
        // requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || ((ManifestChanged)object).fetchWithinS != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, ((ManifestChanged)object).fetchWithinS);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String version = null;
        int fetchWithinS = 0;
        int seen = 0;
        int reading = 1;
        while (reading != 0) {
            // Elements may arrive in any order. The loop runs until the decoder returns -1.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) throw new UnknownFieldException(index);
                    // reading is reused here as the presence bit (2) for index 1. It stays non-zero, so
                    // the loop keeps running until -1 clears it.
                    reading = 2;
                    fetchWithinS = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seen |= reading;
                    continue;
                }
                // version is index 0 and sets presence bit 1.
                version = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
                continue;
            }
            // Only -1 reaches here, and clearing reading ends the loop.
            reading = 0;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments go in the order seen, fetchWithinS, version. For example, input holding only
        // version gives seen = 1 and fetchWithinS = 0.
        return new ManifestChanged(seen, fetchWithinS, version);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in element index order: string for version, int for fetch_within_s.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
