/*
 * Converts SavedState to and from a structured form with two optional elements, done at index 0
 * and outbox at index 1. Encoding skips a list equal to the empty default unless the format asks
 * for defaults. Decoding reads elements in whatever order they come, records which ones appeared,
 * and lets SavedState fill the rest with empty lists. The descriptor built in the static block
 * gives the element names and optionality to both directions.
 */
package app.command;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SavedStateSerializer implements GeneratedSerializer {

  public static final SavedStateSerializer INSTANCE = new SavedStateSerializer();
  private static final SerialDescriptor descriptor;

  @Override
  public void serialize(Encoder encoder, Object obj) {
    SavedState value = (SavedState) obj;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    // true when values equal to their defaults have to be written as well
    boolean writeDone = output.shouldEncodeElementDefault(serialDesc, 0);
    EmptyList emptyList = EmptyList.INSTANCE;
    KSerializer[] serializers = SavedState.SERIALIZERS;
    List done = value.done;
    // An empty done list is left out unless defaults must be written, and decoding then brings it
    // back as empty.
    if (writeDone || !Intrinsics.areEqual(done, emptyList)) {
      output.encodeSerializableElement(serialDesc, 0, serializers[0], done);
    }
    boolean writeOutbox = output.shouldEncodeElementDefault(serialDesc, 1);
    List outbox = value.outbox;
    if (writeOutbox || !Intrinsics.areEqual(outbox, emptyList)) {
      output.encodeSerializableElement(serialDesc, 1, serializers[1], outbox);
    }
    output.endStructure(serialDesc);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    KSerializer[] serializers = SavedState.SERIALIZERS;
    List done = null;
    List outbox = null;
    int seen = 0;
    boolean loop = true;
    // Elements may arrive in any order. Each one sets its bit so the constructor knows which were
    // present; with only outbox read, seen is 2 and done becomes empty.
    while (loop) {
      int index = input.decodeElementIndex(serialDesc);
      // Minus one means the structure has no more elements.
      if (index == -1) {
        loop = false;
      } else if (index != 0) {
        if (index != 1) {
          // Any index other than 0 or 1 is rejected with an exception, not skipped.
          throw new UnknownFieldException(index);
        }
        outbox = (List) input.decodeSerializableElement(serialDesc, 1, serializers[1], outbox);
        seen |= 2;
      } else {
        done = (List) input.decodeSerializableElement(serialDesc, 0, serializers[0], done);
        seen |= 1;
      }
    }
    input.endStructure(serialDesc);
    return new SavedState(seen, done, outbox);
  }

  @Override
  public KSerializer[] childSerializers() {
    // Returns a new array with the same two list serializers, so callers do not get the shared
    // array itself.
    KSerializer[] serializerArr = SavedState.SERIALIZERS;
    return new KSerializer[]{serializerArr[0], serializerArr[1]};
  }

  static {
    // Declares two elements, matching the two added below and the indices used in serialize and
    // deserialize.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.control.PrefsCommandStore.Saved", INSTANCE, 2);
    // The true flag marks each element optional, which lets decoding accept input that lacks done
    // or outbox.
    pluginGeneratedSerialDescriptor.addElement("done", true);
    pluginGeneratedSerialDescriptor.addElement("outbox", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
