/*
 * Decides what a screen plays at a given instant from a synced manifest. resolveScreenContent
 * converts the manifest schedules. It keeps those that are enabled, unexpired, active in the
 * screen's local time and have playable content, prefers overrides, and picks the first after a
 * priority sort. If none qualifies it falls back to the screen's default content, and it returns a
 * Resolved or a NothingToPlay. Playability is checked through programZones, which turns a playlist
 * or layout into zones with video permission, and playableItems, which filters a playlist's items.
 * shuffleSeeded separately reorders a list in a way that can be repeated.
 */
package app.display;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.StringsKt;
import scheduler.model.Content;
import scheduler.model.Schedule;
import scheduler.model.ScheduleSupport;
import sync.ContentRef;
import sync.Manifest;
import sync.ManifestLayout;
import sync.ManifestMedia;
import sync.ManifestPlaylist;
import sync.ManifestPlaylistItem;
import sync.ManifestSchedule;
import sync.ManifestZone;

/**
 * What should this screen show right now?
 */
public abstract class ContentResolver {

    public static final Set<String> mediaTypes =
            new LinkedHashSet<>(Arrays.asList("image", "video", "web", "html", "pdf", "widget"));
    /**
     * playableItems drops a widget media whose widgetKind is not listed here, even when "widget"
     * is in the supported set.
     */
    public static final Set<String> widgetTypes =
            new LinkedHashSet<>(Arrays.asList("clock", "text", "qr", "weather", "rss", "menu"));

    /**
     * Seeded Fisher–Yates: randomness that is reproducible, the same seed
     * gives the same order. If the shuffled list starts with {@code last},
     * that item moves to the end so it does not play twice in a row.
     */
    public static List shuffleSeeded(ArrayList src, boolean shuffle, int seed, Object last, long baseSeed) {
        // With shuffle off or fewer than two elements, src itself is returned rather than a copy.
        if (shuffle && src.size() >= 2) {
            // The seed is baseSeed plus seed, so the same pair always produces the same order and
            // a different seed gives a different order.
            Random random = RandomKt.Random(baseSeed + seed);
            List<Object> list = new ArrayList<Object>(src);
            for (int i = list.size() - 1; i > 0; i--) {
                // j is drawn from 0 to i inclusive. The nested set puts the element at j into slot
                // i and the displaced element into slot j, swapping the two in one statement.
                int j = random.nextInt(i + 1);
                list.set(j, list.set(i, list.get(j)));
            }
            // Only the first slot is compared with last, and a single rotation is done. Example:
            // the order [B, A, C] with last B becomes [A, C, B].
            if (Objects.equals(list.get(0), last)) {
                List<Object> rotated = new ArrayList<Object>(list.subList(1, list.size()));
                rotated.add(list.get(0));
                return rotated;
            }
            return list;
        }
        return src;
    }

    /**
     * A playlist's playable items: a type the device supports, inside
     * their {@code validFrom}/{@code validUntil} window, and with a usable
     * source. Empty when nothing is playable.
     */
    public static ArrayList<Pair<ManifestPlaylistItem, ManifestMedia>> playableItems(
            Manifest m, String playlistId, Instant now, Set<String> supported, boolean allowVideo,
            Function1 localFile) {
        // A missing playlist, or one whose items are null, gives an empty result.
        ManifestPlaylist playlist = m.findPlaylist(playlistId);
        List<ManifestPlaylistItem> items = playlist != null ? playlist.items : null;
        if (items == null) {
            items = Collections.emptyList();
        }
        ArrayList<Pair<ManifestPlaylistItem, ManifestMedia>> result = new ArrayList<>();
        for (ManifestPlaylistItem item : items) {
            String mediaId = item.mediaId;
            ManifestMedia media = null;
            // The first media with a matching id is used. An item whose media is absent from the
            // manifest is skipped.
            for (ManifestMedia candidate : m.media) {
                if (Objects.equals(candidate.id, mediaId)) {
                    media = candidate;
                    break;
                }
            }
            if (media == null) {
                continue;
            }
            String type = media.type;
            // Video also needs allowVideo from the zone, and a widget needs a kind listed in
            // widgetTypes.
            boolean fits = !supported.contains(type) ? false
                    : Objects.equals(type, "video") ? allowVideo
                    : Objects.equals(type, "widget") ? widgetTypes.contains(media.widgetKind) : true;
            if (!fits) {
                continue;
            }
            // An unparsable validFrom or validUntil counts as absent, so a malformed bound does
            // not hide the item.
            Instant validFrom = null;
            if (item.validFrom != null) {
                try {
                    validFrom = Instant.parse(item.validFrom);
                } catch (Throwable e) {
                    validFrom = null;
                }
            }
            Instant validUntil = null;
            if (item.validUntil != null) {
                try {
                    validUntil = Instant.parse(item.validUntil);
                } catch (Throwable e) {
                    validUntil = null;
                }
            }
            // The window includes validFrom and excludes validUntil: when now equals validUntil
            // the item is already skipped.
            if ((validFrom != null && now.isBefore(validFrom)) || (validUntil != null && !now.isBefore(validUntil))) {
                continue;
            }
            // A media with a downloaded file needs that file; other media,
            // widgets aside, need a non-blank url.
            boolean available = false;
            if (media.isSupportedMedia()) {
                // localFile returns the media's local file, or null if there is none; null drops
                // the item.
                if (localFile.invoke(media) != null) {
                    available = true;
                }
            } else if (!Objects.equals(type, "widget")) {
                String url = media.url;
                if (url != null && !StringsKt.isBlank(url)) {
                    available = true;
                }
            } else {
                available = true;
            }
            if (available) {
                result.add(new Pair<>(item, media));
            }
        }
        return result;
    }

    /**
     * The content for "now" on this screen.
     *
     * Fall-back chain: a matching schedule (overrides first) -> screen
     * default -> idle. Each step only applies if it actually has
     * something playable.
     */
    public static ScheduleSnapshot resolveScreenContent(
            Manifest manifest, Instant now, Set<String> supported, int maxVideoZones, Function1 localFile) {
        // Before any manifest arrives there is nothing to evaluate.
        if (manifest == null) {
            return new NothingToPlay("no content yet");
        }
        // Time-of-day, weekday and date checks all use the screen's zone from zoneOf. The expiry
        // check compares instants.
        ZonedDateTime local = now.atZone(zoneOf(manifest));
        List<ManifestSchedule> manifestSchedules = manifest.schedules;
        ArrayList<Schedule> schedules = new ArrayList<>(manifestSchedules.size());
        for (ManifestSchedule schedule : manifestSchedules) {
            schedules.add(toSchedule(schedule));
        }

        ArrayList<Schedule> entries = new ArrayList<>();
        for (Schedule s : schedules) {
            if (!s.enabled) {
                continue;
            }
            // A null expiry never removes the schedule; an expiry at or before now does.
            Instant expires = (Instant) s.expiry.getValue();
            if (expires != null && !local.toInstant().isBefore(expires)) {
                continue;
            }
            // A start or end time that parseMinutes rejects drops this schedule and does not stop
            // resolution.
            Integer start = ScheduleSupport.parseMinutes(s.startTime);
            if (start == null) {
                continue;
            }
            Integer end = ScheduleSupport.parseMinutes(s.endTime);
            if (end == null) {
                continue;
            }
            int startMinute = start;
            int endMinute = end;
            // Minutes since local midnight; for example, 13:45 gives 825.
            int minute = local.getMinute() + local.getHour() * 60;
            DayOfWeek dayOfWeek = local.getDayOfWeek();
            // getValue runs from 1 for Monday to 7 for Sunday, so % 7 gives 0 for Sunday and 1 to
            // 6 for Monday to Saturday. days is matched against these numbers.
            int weekday = dayOfWeek.getValue() % 7;
            LocalDate date = local.toLocalDate();
            List days = s.days;
            // Equal start and end means the whole day, so only the weekday and date range are
            // checked.
            if (startMinute == endMinute) {
                if (!days.contains(weekday)) {
                    continue;
                }
                if (!ScheduleSupport.isWithinDates(s, date)) {
                    continue;
                }
            } else if (startMinute < endMinute) {
                // The start is included and the end excluded. With 09:00–17:00 (540–1020), minute
                // 1020 is already outside.
                if (minute < startMinute || minute >= endMinute || !days.contains(weekday)) {
                    continue;
                }
                if (!ScheduleSupport.isWithinDates(s, date)) {
                    continue;
                }
            } else {
                // Window crosses midnight: either its start day today, or
                // its tail from yesterday.
                boolean fitsToday = minute >= startMinute && days.contains(weekday)
                        && ScheduleSupport.isWithinDates(s, date);
                // Example for 22:00–02:00 (1320–120): at 23:30 (1410) today's start applies. At
                // 01:00 (60) the schedule counts only if yesterday's weekday and date qualify. At
                // 03:00 (180) it is dropped because the minute is past the end.
                if (!fitsToday) {
                    ZonedDateTime yesterday = local.minusDays(1L);
                    if (minute >= endMinute) {
                        continue;
                    }
                    DayOfWeek yesterdayOfWeek = yesterday.getDayOfWeek();
                    if (!days.contains(yesterdayOfWeek.getValue() % 7)) {
                        continue;
                    }
                    LocalDate yesterdayDate = yesterday.toLocalDate();
                    if (!ScheduleSupport.isWithinDates(s, yesterdayDate)) {
                        continue;
                    }
                }
            }
            Content content = s.content;
            // A schedule that matches the time but has nothing playable is dropped here, which
            // lets a lower-priority schedule or the default win.
            if (hasPlayableContent(manifest, maxVideoZones, now, supported, localFile,
                    new ContentRef(content.type, content.id))) {
                entries.add(s);
            }
        }

        List<Schedule> candidates = entries;
        boolean anyOverride = false;
        for (Schedule s : entries) {
            if (s.isOverride) {
                anyOverride = true;
                break;
            }
        }
        // One active override excludes every non-override schedule, whatever its priority.
        if (anyOverride) {
            candidates = new ArrayList<>();
            for (Schedule s : entries) {
                if (s.isOverride) {
                    candidates.add(s);
                }
            }
        }
        List<Schedule> ordered = new ArrayList<>(candidates);
        // ArrayList.sort is stable, so schedules the comparator ranks equal keep their manifest
        // order, and the first one wins.
        ordered.sort(ScheduleSupport.priorityOrder);
        Schedule winner = ordered.isEmpty() ? null : ordered.get(0);

        ContentRef fallback = manifest.screen.defaultContent;
        Pair<String, ContentRef> scheduled;
        if (winner != null) {
            Content content = winner.content;
            scheduled = new Pair<>(winner.id, new ContentRef(content.type, content.id));
        } else {
            // Three outcomes for the message: a default that exists but is not playable, no
            // schedules at all, or schedules that exist but none active now.
            if (fallback == null || !hasPlayableContent(manifest, maxVideoZones, now, supported, localFile, fallback)) {
                if (fallback != null) {
                    return new NothingToPlay("default content has nothing playable");
                }
                return new NothingToPlay(
                        manifestSchedules.isEmpty() ? "nothing assigned to this screen" : "nothing scheduled now");
            }
            // The default content is reported under the schedule id "default".
            scheduled = new Pair<>("default", fallback);
        }

        String scheduleId = scheduled.getFirst();
        ContentRef content = scheduled.getSecond();
        // programZones is called again for the chosen content. Null means the referenced playlist
        // or layout is not in the manifest.
        List<Zone> slides = programZones(manifest, content, maxVideoZones);
        String id = content.id;
        String type = content.type;
        if (slides == null) {
            return new NothingToPlay(type + " " + id + " missing");
        }
        String background = null;
        // Only a layout supplies a background; a playlist leaves it null.
        if (Objects.equals(type, "layout")) {
            for (ManifestLayout layout : manifest.layouts) {
                if (Objects.equals(layout.id, id)) {
                    background = layout.background;
                    break;
                }
            }
        }
        return new Resolved(scheduleId, content, background, slides);
    }

    /** True when some zone of the content has a playlist with a playable item. */
    public static final boolean hasPlayableContent(
            Manifest manifest, int maxVideoZones, Instant now, Set<String> supported, Function1 localFile,
            ContentRef content) {
        // Missing content, or content with no zones, is never playable. Otherwise the first zone
        // whose playlist has any playable item, checked with that zone's own allowVideo, makes the
        // answer true.
        List<Zone> slides = programZones(manifest, content, maxVideoZones);
        if (slides == null || slides.isEmpty()) {
            return false;
        }
        for (Zone zone : slides) {
            String playlistId = zone.playlistId;
            if (playlistId != null
                    && !playableItems(manifest, playlistId, now, supported, zone.allowVideo, localFile).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a manifest schedule field by field into the scheduler model, and rebuilds its content
     * reference as a Content.
     */
    public static Schedule toSchedule(ManifestSchedule schedule) {
        ContentRef ref = schedule.content;
        Content content = new Content(ref.type, ref.id);
        return new Schedule(
                schedule.id,
                content,
                schedule.targetKind,
                schedule.days,
                schedule.startTime,
                schedule.endTime,
                schedule.startDate,
                schedule.endDate,
                schedule.expiresAt,
                schedule.priority,
                schedule.isOverride,
                schedule.publishedAt);
    }

    /** The screen's time zone, UTC when missing or invalid. */
    public static ZoneId zoneOf(Manifest manifest) {
        ZoneId zone;
        // ZoneId.of throws for a null or unrecognised id; any such failure falls back to UTC.
        try {
            zone = ZoneId.of(manifest.screen.timezone);
        } catch (Throwable e) {
            zone = null;
        }
        ZoneId utc = ZoneId.of("UTC");
        if (zone == null) {
            zone = utc;
        }
        return zone;
    }

    /**
     * The zones of a playlist or layout, or null when it is missing.
     * A playlist is one full-screen zone; in a layout the first
     * {@code maxVideoZones} zones with a playlist may play video.
     */
    public static List<Zone> programZones(Manifest m, ContentRef c, int maxVideoZones) {
        String type = c.type;
        List<Zone> list = null;
        String id = c.id;
        // Any type other than "playlist" or "layout" leaves the result null.
        if (Objects.equals(type, "playlist")) {
            ManifestPlaylist playlist = m.findPlaylist(id);
            if (playlist != null) {
                // A single full-screen playlist zone may play video only when maxVideoZones is above
                // zero.
                boolean allowVideo = maxVideoZones > 0;
                // The single zone is "main", at 0,0 with size 100 by 100, z 0, and no background.
                list = Collections.singletonList(
                        new Zone("main", 0.0, 0.0, 100.0, 100.0, 0, playlist.id, null, allowVideo));
            }
        } else if (Objects.equals(type, "layout")) {
            ManifestLayout layout = null;
            for (ManifestLayout candidate : m.layouts) {
                if (Objects.equals(candidate.id, id)) {
                    layout = candidate;
                    break;
                }
            }
            if (layout != null) {
                List<ManifestZone> zones = layout.zones;
                ArrayList<ManifestZone> withPlaylist = new ArrayList<>();
                for (ManifestZone zone : zones) {
                    // Only zones that have a playlist compete for video; the rest get allowVideo
                    // false.
                    if (zone.playlistId != null) {
                        withPlaylist.add(zone);
                    }
                }
                List<ManifestZone> byPriority = new ArrayList<>(withPlaylist);
                // ZoneOrder(1) picks which zones may play video; the first maxVideoZones of them are
                // chosen.
                byPriority.sort(new ZoneOrder(1));
                // Capped at the zone count, so a large maxVideoZones enables all playlist zones and
                // zero enables none.
                List<ManifestZone> videoZones = byPriority.subList(0, Math.min(maxVideoZones, byPriority.size()));
                ArrayList<String> videoZoneIds = new ArrayList<>(videoZones.size());
                for (ManifestZone zone : videoZones) {
                    videoZoneIds.add(zone.id);
                }
                // Example: with three playlist zones and maxVideoZones 2, the first two in
                // ZoneOrder(1) order get allowVideo true and the third gets false.
                Set<String> videoZoneSet = new HashSet<>(videoZoneIds);
                List<ManifestZone> ordered = new ArrayList<>(zones);
                // The returned zones follow ZoneOrder(0). They include every zone of the layout,
                // not only those with a playlist.
                ordered.sort(new ZoneOrder(0));
                ArrayList<Zone> slides = new ArrayList<>(ordered.size());
                list = slides;
                for (ManifestZone zone : ordered) {
                    String zoneId = zone.id;
                    slides.add(new Zone(zoneId, zone.x, zone.y, zone.w, zone.h, zone.z, zone.playlistId,
                            zone.background, videoZoneSet.contains(zoneId)));
                }
            }
            return list;
        }
        return list;
    }
}
