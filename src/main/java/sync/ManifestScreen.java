/*
 * Holds one screen from a decoded manifest: id, display name, timezone, orientation, optional
 * default content and a free-form JSON settings object. The only constructor takes a seen mask,
 * fills defaults for absent fields, and reports a missing id against ManifestScreenSerializer's
 * descriptor. The two getters read text values out of settings on each call. equals, hashCode and
 * toString cover all six fields.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class ManifestScreen {
    public static final ManifestScreenCompanion Companion = new ManifestScreenCompanion();
    /**
     * Null when the manifest gave no default content.
     */
    public final ContentRef defaultContent;
    public final String id;
    public final String name;
    public final String orientation;
    /**
     * Raw JSON kept as decoded. The getters look up keys in it on each call.
     */
    public final JsonObject settings;
    public final String timezone;

    /**
     * Bit 0 of seen marks id as present; bits 1 to 5 mark name, timezone, orientation, defaultContent
     * and settings. A clear bit falls back to the default, so passing 1 yields name "", timezone
     * "UTC", orientation "landscape" and no content or settings.
     */
    public ManifestScreen(int seen, String id, String name, String timezone, String orientation, ContentRef defaultContent, JsonObject settings) {
        // Only id is required. For example, seen 5 keeps id and timezone, while name becomes empty
        // and orientation becomes landscape.
        if (1 == (seen & 1)) {
            this.id = id;
            if ((seen & 2) == 0) {
                this.name = "";
            } else {
                this.name = name;
            }
            if ((seen & 4) == 0) {
                this.timezone = "UTC";
            } else {
                this.timezone = timezone;
            }
            if ((seen & 8) == 0) {
                this.orientation = "landscape";
            } else {
                this.orientation = orientation;
            }
            if ((seen & 16) == 0) {
                this.defaultContent = null;
            } else {
                this.defaultContent = defaultContent;
            }
            if ((seen & 32) == 0) {
                this.settings = null;
            } else {
                this.settings = settings;
            }
        } else {
            // Reached when bit 0 is clear. The call throws, so the throw null after it never runs.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ManifestScreenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Returns the "daily_restart" setting as text, or null when settings are absent, the key is
     * missing or the value is blank.
     */
    public final String getDailyRestart() {
        String value;
        String result = null;
        JsonObject settings = this.settings;
        if (settings != null) {
            JsonElement jsonElement = (JsonElement) settings.get("daily_restart");
            if (jsonElement != null) {
                // getJsonPrimitive throws when the value is a JSON object or array.
                // getContentOrNull turns JSON null into null. A number such as 4 yields the text
                // 4.
                value = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
            } else {
                value = null;
            }
            // Blank means empty or whitespace only, so a value of two spaces also yields null.
            if (value != null && !StringsKt.isBlank(value)) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Same lookup as getDailyRestart, but for the diagnostics_pin key. Absent settings, a missing
     * key, JSON null or blank text give null, and a non-primitive value throws.
     */
    public final String getDiagnosticsPin() {
        String value;
        String result = null;
        JsonObject settings = this.settings;
        if (settings != null) {
            JsonElement jsonElement = (JsonElement) settings.get("diagnostics_pin");
            if (jsonElement != null) {
                value = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
            } else {
                value = null;
            }
            if (value != null && !StringsKt.isBlank(value)) {
                result = value;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestScreen)) {
            return false;
        }
        ManifestScreen manifestScreen = (ManifestScreen) obj;
        if (!Intrinsics.areEqual(this.id, manifestScreen.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, manifestScreen.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, manifestScreen.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orientation, manifestScreen.orientation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultContent, manifestScreen.defaultContent)) {
            return false;
        }
        // settings is compared by JSON content through JsonObject.equals.
        if (Intrinsics.areEqual(this.settings, manifestScreen.settings)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, treating null defaultContent
        // or settings as 0, so equal screens hash alike. id, name, timezone and orientation must
        // be non-null.
        int combined = (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.timezone.hashCode()) * 31 + this.orientation.hashCode()) * 31;
        ContentRef contentRef = this.defaultContent;
        int settingsHash = 0;
        int contentHash;
        if (contentRef == null) {
            contentHash = 0;
        } else {
            contentHash = contentRef.hashCode();
        }
        int withContent = (combined + contentHash) * 31;
        JsonObject settings = this.settings;
        if (settings != null) {
            settingsHash = settings.hashCode();
        }
        return withContent + settingsHash;
    }

    @Override
    public final String toString() {
        return "ManifestScreen(id=" + this.id + ", name=" + this.name + ", timezone=" + this.timezone + ", orientation=" + this.orientation + ", defaultContent=" + this.defaultContent + ", settings=" + this.settings + ')';
    }
}
