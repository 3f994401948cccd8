/*
 * Converts PairStartResponse to and from a five-element structure: four required strings, then an
 * optional int, poll_interval_s. Encoding writes the strings in index order and skips the interval
 * when it equals the default 3, unless the format asks for defaults. Decoding reads indexes until
 * the end signal and sets one mask bit per field seen. It hands the mask to the PairStartResponse
 * constructor, which enforces the required fields and fills the default.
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

/**
 * Serializer for PairStartResponse; field indexes 0 to 4 must match the order of the
 * addElement calls below.
 */
public final class PairStartResponseSerializer implements GeneratedSerializer {
    public static final PairStartResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PairStartResponseSerializer serializer = new PairStartResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PairStartResponse", serializer, 5);
        elements.addElement("pairing_id", false);
        elements.addElement("code", false);
        elements.addElement("poll_token", false);
        elements.addElement("expires_at", false);
        // true marks the interval as optional, matching its default of 3 in PairStartResponse.
        elements.addElement("poll_interval_s", true);
        descriptor = elements;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PairStartResponse response = (PairStartResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, response.pairingId);
        output.encodeStringElement(serialDescriptor, 1, response.code);
        output.encodeStringElement(serialDescriptor, 2, response.pollToken);
        output.encodeStringElement(serialDescriptor, 3, response.expiresAt);
        // Example: with defaults not requested, an interval of 3 is left out of the output and one
        // of 5 is written; the 3 here must stay equal to the constructor's default.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || response.pollIntervalS != 3) {
            output.encodeIntElement(serialDescriptor, 4, response.pollIntervalS);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Locals start empty; a value only counts if its bit is set in presentMask, so this 0
        // never reaches the object when the interval is absent.
        int pollIntervalS = 0;
        int presentMask = 0;
        String pairingId = null;
        String code = null;
        String pollToken = null;
        String expiresAt = null;
        boolean reading = true;
        while (reading) {
            // Fields can arrive in any order; bits 1, 2, 4, 8 and 16 stand for indexes 0 to 4, so
            // all four strings without the interval give 15.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pairingId = input.decodeStringElement(serialDescriptor, 0);
                presentMask |= 1;
            } else if (index == 1) {
                code = input.decodeStringElement(serialDescriptor, 1);
                presentMask |= 2;
            } else if (index == 2) {
                pollToken = input.decodeStringElement(serialDescriptor, 2);
                presentMask |= 4;
            } else if (index == 3) {
                expiresAt = input.decodeStringElement(serialDescriptor, 3);
                presentMask |= 8;
            } else {
                if (index != 4) {
                    // Any index beyond 4 aborts decoding with UnknownFieldException; a repeated
                    // known index keeps its last value.
                    throw new UnknownFieldException(index);
                }
                pollIntervalS = input.decodeIntElement(serialDescriptor, 4);
                presentMask |= 16;
            }
        }
        input.endStructure(serialDescriptor);
        return new PairStartResponse(presentMask, pairingId, code, pollToken, expiresAt, pollIntervalS);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the element indexes: four strings, then the int.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
