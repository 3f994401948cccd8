/*
 * Encodes and decodes PlayEvent as a nine-element structure keyed event_id, media_id, source_type,
 * source_id, schedule_id, zone_id, started_at, duration_ms and completed. deserialize switches on
 * each element index the decoder reports, stores the value in a local and sets the matching mask
 * bit, from 1 up to 256. It then passes everything to the PlayEvent mask constructor, which
 * enforces the required fields. serialize writes the five required fields every time and the four
 * optional ids only when non-null or when defaults are requested. INSTANCE and the descriptor are
 * built once in the static block and shared by both paths.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlayEventSerializer implements GeneratedSerializer {
   public static final PlayEventSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Position in this array is the element index: four nullable strings at 2 to 5, a long at 7
      // and a boolean at 8.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      String eventId = null;
      String mediaId = null;
      String sourceType = null;
      String sourceId = null;
      String scheduleId = null;
      String zoneId = null;
      String startedAt = null;
      // 0 and false are placeholders. If duration_ms or completed never arrives, its bit stays
      // clear and the PlayEvent constructor throws rather than keep the placeholder.
      long durationMs = 0L;
      boolean completed = false;
      int seen = 0;
      boolean complete = false;

      while (!complete) {
         // Elements may come in any order, and -1 ends the loop.
         int index = reader.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               complete = true;
               break;
            case 0:
               // Each case sets its own power-of-two bit. A key seen twice keeps the later value
               // and sets the same bit again.
               eventId = reader.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               mediaId = reader.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               // Nullable decode with the current value as the previous one, so an explicit null
               // source_type still sets bit 4 and leaves the field null.
               sourceType = (String)reader.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, sourceType);
               seen |= 4;
               break;
            case 3:
               sourceId = (String)reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, sourceId);
               seen |= 8;
               break;
            case 4:
               scheduleId = (String)reader.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, scheduleId);
               seen |= 16;
               break;
            case 5:
               zoneId = (String)reader.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, zoneId);
               seen |= 32;
               break;
            case 6:
               startedAt = reader.decodeStringElement(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               durationMs = reader.decodeLongElement(descriptor, 7);
               seen |= 128;
               break;
            case 8:
               completed = reader.decodeBooleanElement(descriptor, 8);
               seen |= 256;
               break;
            default:
               // Any index outside 0 to 8 is refused.
               throw new UnknownFieldException(index);
         }
      }

      reader.endStructure(descriptor);
      // For example, all required keys plus zone_id give seen = 451 | 32 = 483.
      return new PlayEvent(seen, eventId, mediaId, sourceType, sourceId, scheduleId, zoneId, startedAt, durationMs, completed);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayEvent event = (PlayEvent)value;
      Intrinsics.checkNotNullParameter(event, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(desc);
      // event_id and media_id have no default, so they are always written.
      writer.encodeStringElement(desc, 0, event.eventId);
      writer.encodeStringElement(desc, 1, event.mediaId);
      // Optional ids are written only when non-null, unless the encoder asks for defaults.
      if (writer.shouldEncodeElementDefault(desc, 2) || event.sourceType != null) {
         writer.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, event.sourceType);
      }

      if (writer.shouldEncodeElementDefault(desc, 3) || event.sourceId != null) {
         writer.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, event.sourceId);
      }

      if (writer.shouldEncodeElementDefault(desc, 4) || event.scheduleId != null) {
         writer.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, event.scheduleId);
      }

      if (writer.shouldEncodeElementDefault(desc, 5) || event.zoneId != null) {
         writer.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, event.zoneId);
      }

      // The last three elements are required and are written in index order after the optional
      // ids.
      writer.encodeStringElement(desc, 6, event.startedAt);
      writer.encodeLongElement(desc, 7, event.durationMs);
      writer.encodeBooleanElement(desc, 8, event.completed);
      writer.endStructure(desc);
   }

   static {
      PlayEventSerializer instance = new PlayEventSerializer();
      INSTANCE = instance;
      // The count 9 must equal the number of addElement calls, and the order of the names fixes
      // each index used above.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayEvent", instance, 9);
      serialDescriptor.addElement("event_id", false);
      serialDescriptor.addElement("media_id", false);
      serialDescriptor.addElement("source_type", true);
      serialDescriptor.addElement("source_id", true);
      serialDescriptor.addElement("schedule_id", true);
      serialDescriptor.addElement("zone_id", true);
      serialDescriptor.addElement("started_at", false);
      serialDescriptor.addElement("duration_ms", false);
      serialDescriptor.addElement("completed", false);
      descriptor = serialDescriptor;
   }
}
