/*
 * Records one event: a required event id, media id, start time string, duration in milliseconds
 * and completion flag, plus four optional ids that may be null. PlayEventSerializer decodes into
 * the mask constructor, which throws on a missing required field and sets absent optional ids to
 * null. The direct constructor checks the three required strings for null instead. equals and
 * hashCode cover all nine fields in declaration order, so two events that differ only in
 * durationMs are unequal.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final class PlayEvent {
   public final String eventId;
   public final String mediaId;
   public final String sourceType;
   public final String sourceId;
   public final String scheduleId;
   public final String zoneId;
   public final String startedAt;
   public final long durationMs;
   public final boolean completed;
   /**
    * Companion.serializer() and the static serializer() both return PlayEventSerializer.INSTANCE.
    */
   public static final PlayEventCompanion Companion = new PlayEventCompanion();
   public static KSerializer<PlayEvent> serializer() {
      return PlayEventSerializer.INSTANCE;
   }

   public PlayEvent(int seen0, String eventId, String mediaId, String sourceType, String sourceId, String scheduleId, String zoneId, String startedAt, long durationMs, boolean completed) {
      super();
      // 451 marks the required fields: event_id, media_id, started_at, duration_ms and completed.
      if (451 != (seen0 & 451)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 451, PlayEventSerializer.INSTANCE.getDescriptor());
      }

      // Required fields are assigned as given, since the check above ensures each bit was set.
      this.eventId = eventId;
      this.mediaId = mediaId;
      // Bits 4, 8, 16 and 32 mark the optional ids. A clear bit leaves the field null whatever
      // value was passed in.
      if (0 == (seen0 & 4)) {
         this.sourceType = null;
      } else {
         this.sourceType = sourceType;
      }

      if (0 == (seen0 & 8)) {
         this.sourceId = null;
      } else {
         this.sourceId = sourceId;
      }

      if (0 == (seen0 & 16)) {
         this.scheduleId = null;
      } else {
         this.scheduleId = scheduleId;
      }

      if (0 == (seen0 & 32)) {
         this.zoneId = null;
      } else {
         this.zoneId = zoneId;
      }

      this.startedAt = startedAt;
      // durationMs is not range-checked, so a negative value is stored unchanged.
      this.durationMs = durationMs;
      this.completed = completed;
   }

   /**
    * Direct constructor: eventId, mediaId and startedAt are checked for null, as equals and
    * hashCode need them.
    */
   public PlayEvent(String eventId, String mediaId, String sourceType, String sourceId, String scheduleId, String zoneId, String startedAt, long durationMs, boolean completed) {
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      Intrinsics.checkNotNullParameter(mediaId, "mediaId");
      Intrinsics.checkNotNullParameter(startedAt, "startedAt");
      this.eventId = eventId;
      this.mediaId = mediaId;
      // The four optional ids are stored as given and may be null.
      this.sourceType = sourceType;
      this.sourceId = sourceId;
      this.scheduleId = scheduleId;
      this.zoneId = zoneId;
      this.startedAt = startedAt;
      this.durationMs = durationMs;
      this.completed = completed;
   }

   @Override
   public final String toString() {
      return "PlayEvent(eventId=" + this.eventId + ", mediaId=" + this.mediaId + ", sourceType=" + this.sourceType + ", sourceId=" + this.sourceId + ", scheduleId=" + this.scheduleId + ", zoneId=" + this.zoneId + ", startedAt=" + this.startedAt + ", durationMs=" + this.durationMs + ", completed=" + this.completed + ")";
   }

   @Override
   public final int hashCode() {
      // Dereferences eventId, mediaId and startedAt directly; both constructors require them.
      int result = this.eventId.hashCode();
      result = result * 31 + this.mediaId.hashCode();
      // A null optional id hashes as 0, which matches equals treating two nulls as equal.
      result = result * 31 + (this.sourceType == null ? 0 : this.sourceType.hashCode());
      result = result * 31 + (this.sourceId == null ? 0 : this.sourceId.hashCode());
      result = result * 31 + (this.scheduleId == null ? 0 : this.scheduleId.hashCode());
      result = result * 31 + (this.zoneId == null ? 0 : this.zoneId.hashCode());
      result = result * 31 + this.startedAt.hashCode();
      result = result * 31 + Long.hashCode(this.durationMs);
      result = result * 31 + Boolean.hashCode(this.completed);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayEvent)) {
         return false;
      } else {
         PlayEvent it = (PlayEvent)other;
         // Fields are compared in declaration order, and the first difference returns false.
         // areEqual counts two nulls as equal.
         if (!Intrinsics.areEqual(this.eventId, it.eventId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mediaId, it.mediaId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceType, it.sourceType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceId, it.sourceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scheduleId, it.scheduleId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.zoneId, it.zoneId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startedAt, it.startedAt)) {
            return false;
         } else if (this.durationMs != it.durationMs) {
            return false;
         } else if (this.completed != it.completed) {
            return false;
         } else {
            return true;
         }
      }
   }
}
