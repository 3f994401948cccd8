/*
 * Describes one media entry of the sync manifest: an id and type, an optional mime, download url,
 * sha256 checksum and size, optional pixel dimensions, a duration, and widget settings kept as raw
 * JSON. ManifestMediaSerializer builds entries through the bit-mask constructor, so absent
 * optional fields take null or zero. The four-argument constructor builds an entry of type apk
 * directly from download details. isSupportedMedia keeps only entries with a non-blank checksum
 * and a type in SUPPORTED_TYPES. equals, hashCode and toString cover all eleven fields.
 */
package sync;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Set;

public final class ManifestMedia {
    public static final ManifestMediaCompanion Companion = new ManifestMediaCompanion();
    /**
     * Four types count as supported; apk is not one of them, so entries built by the apk
     * constructor always fail isSupportedMedia.
     */
    public static final Set<String> SUPPORTED_TYPES = SetsKt.setOf(new String[]{"image", "video", "pdf", "html"});
    public final double durationS;
    public final Integer height;
    public final String id;
    public final String mime;
    public final String sha256;
    public final long sizeBytes;
    public final String type;
    public final String url;
    /**
     * Kept as a JsonElement tree rather than mapped to a typed class; null when the field was
     * absent.
     */
    public final JsonElement widgetConfig;
    public final String widgetKind;
    public final Integer width;

    // Entry of type "apk" carrying only its download details
    public ManifestMedia(String id, String url, String sha256, long sizeBytes) {
        // Only id is null-checked; url and sha256 are stored as given and may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = "apk";
        this.mime = null;
        this.url = url;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
        this.width = null;
        this.height = null;
        this.durationS = 0.0d;
        this.widgetKind = null;
        this.widgetConfig = null;
    }

    /**
     * Bits 1 and 2 of seen mark the required id and type; 4 marks mime, 8 url, 16 sha256, 32
     * sizeBytes, 64 width, 128 height, 256 durationS, 512 widgetKind and 1024 widgetConfig. For
     * example seen 1 gives 1 & 3 equal to 1, not 3, so it throws for the missing type.
     */
    public ManifestMedia(int seen, String id, String type, String mime, String url, String sha256, long sizeBytes, Integer width, Integer height, double durationS, String widgetKind, JsonElement widgetConfig) {
        if (3 != (seen & 3)) {
            // Throws a missing field exception built from seen and the required mask 3 against the
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ManifestMediaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        if ((seen & 4) == 0) {
            this.mime = null;
        } else {
            this.mime = mime;
        }
        if ((seen & 8) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 16) == 0) {
            this.sha256 = null;
        } else {
            this.sha256 = sha256;
        }
        if ((seen & 32) == 0) {
            this.sizeBytes = 0L;
        } else {
            this.sizeBytes = sizeBytes;
        }
        if ((seen & 64) == 0) {
            this.width = null;
        } else {
            this.width = width;
        }
        if ((seen & 128) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        if ((seen & 256) == 0) {
            this.durationS = 0.0d;
        } else {
            this.durationS = durationS;
        }
        if ((seen & 512) == 0) {
            this.widgetKind = null;
        } else {
            this.widgetKind = widgetKind;
        }
        this.widgetConfig = (seen & 1024) == 0 ? null : widgetConfig;
    }

    // True when a checksum is present and the type is one the player handles
    public final boolean isSupportedMedia() {
        String sha256 = this.sha256;
        // A null, empty or whitespace-only checksum fails before the type is checked; for example
        // a sha256 of two spaces with type image returns false.
        return sha256 != null && !StringsKt.isBlank(sha256) && ManifestMedia.SUPPORTED_TYPES.contains(this.type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestMedia)) {
            return false;
        }
        ManifestMedia manifestMedia = (ManifestMedia) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with Double.hashCode.
        if (!Intrinsics.areEqual(this.id, manifestMedia.id) || !Intrinsics.areEqual(this.type, manifestMedia.type) || !Intrinsics.areEqual(this.mime, manifestMedia.mime) || !Intrinsics.areEqual(this.url, manifestMedia.url) || !Intrinsics.areEqual(this.sha256, manifestMedia.sha256) || this.sizeBytes != manifestMedia.sizeBytes || !Intrinsics.areEqual(this.width, manifestMedia.width) || !Intrinsics.areEqual(this.height, manifestMedia.height) || Double.compare(this.durationS, manifestMedia.durationS) != 0 || !Intrinsics.areEqual(this.widgetKind, manifestMedia.widgetKind) || !Intrinsics.areEqual(this.widgetConfig, manifestMedia.widgetConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain over all fields in declaration order; each null field
        // adds 0.
        int hashCombineString = (this.id.hashCode() * 31 + this.type.hashCode()) * 31;
        String mime = this.mime;
        int hashCode = 0;
        int hashCode2 = (hashCombineString + (mime == null ? 0 : mime.hashCode())) * 31;
        String url = this.url;
        int hashCode3 = (hashCode2 + (url == null ? 0 : url.hashCode())) * 31;
        String sha256 = this.sha256;
        int hashCombineLong = ((hashCode3 + (sha256 == null ? 0 : sha256.hashCode())) * 31 + Long.hashCode(this.sizeBytes)) * 31;
        Integer width = this.width;
        int hashCode4 = (hashCombineLong + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        int hashCode5 = (((hashCode4 + (height == null ? 0 : height.hashCode())) * 31) + Double.hashCode(this.durationS)) * 31;
        String widgetKind = this.widgetKind;
        int hashCode6 = (hashCode5 + (widgetKind == null ? 0 : widgetKind.hashCode())) * 31;
        JsonElement jsonElement = this.widgetConfig;
        if (jsonElement != null) {
            hashCode = jsonElement.hashCode();
        }
        return hashCode6 + hashCode;
    }

    @Override
    public final String toString() {
        return "ManifestMedia(id=" + this.id + ", type=" + this.type + ", mime=" + this.mime + ", url=" + this.url + ", sha256=" + this.sha256 + ", sizeBytes=" + this.sizeBytes + ", width=" + this.width + ", height=" + this.height + ", durationS=" + this.durationS + ", widgetKind=" + this.widgetKind + ", widgetConfig=" + this.widgetConfig + ")";
    }
}
