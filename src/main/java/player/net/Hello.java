/*
 * Describes the player device and its session when it reports to the server: build and OS
 * identity, hardware, display, locale, control mode, capabilities, optional codecs, storage and
 * version strings, playback state, pending command results and free-form details.
 * HelloSerializer.deserialize uses the presence-mask constructor, which enforces the required
 * elements and fills defaults. HelloCompanion.fromRequest uses the direct constructor to build an
 * instance from a DeviceInfo. Fields are declared alphabetically, but element indices, equals,
 * hashCode and toString all follow the order given in HelloSerializer's descriptor.
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class Hello {
    /**
     * Exposes the fromRequest factory and the serializer accessor.
     */
    public static final HelloCompanion Companion;
    /**
     * Indexed by element index and read directly by HelloSerializer. Entries that are not null are
     * the list serializers at 12 and 18 and the map serializer at 19.
     */
    public static final KSerializer[] childSerializers;
    public final String abi;
    /**
     * Element 12. Its entries are encoded as strings through the slot-12 list serializer.
     */
    public final List capabilities;
    public final String controlMode;
    /**
     * Element 13. It is null when the element was absent or when the direct constructor received
     * null.
     */
    public final Codecs codecs;
    /**
     * Element 19. Keys and values are strings, and it becomes an empty map when the element is
     * absent on decode.
     */
    public final Map details;
    public final String manifestVersion;
    public final String manufacturer;
    public final String model;
    public final String orientation;
    public final String os;
    public final String osVersion;
    /**
     * Element 18. Entries are encoded with CommandResultSerializer, and the field becomes
     * EmptyList when the element is absent on decode.
     */
    public final List pendingResults;
    public final String playbackState;
    public final int playerBuild;
    public final String playerVersion;
    public final String resolution;
    public final int sdkInt;
    /**
     * Element 14. It is null when absent, like codecs.
     */
    public final Storage storage;
    public final String timezone;
    public final String webviewVersion;

    static {
        Companion = new HelloCompanion();
        // Positional serializers: slot 12 is a string list (capabilities), slot 18 is a
        // CommandResult list, and slot 19 is a map of strings to strings (details). Null slots
        // rely on default serializers.
        childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, null, new ArrayListSerializer(CommandResultSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    }

    /**
     * Deserialization constructor. seen holds one presence bit per element index.
     */
    public Hello(int seen, String playerVersion, int playerBuild, String os, String osVersion, int sdkInt, String manufacturer, String model, String abi, String resolution, String orientation, String timezone, String controlMode, List capabilities, Codecs codecs, Storage storage, String webviewVersion, String manifestVersion, String playbackState, List pendingResults, Map details) {
        // The mask 139263 is 0x21FFF, which sets bits 0 through 12 and bit 17: exactly the
        // elements the descriptor marks as not optional. For example, input without timezone
        // leaves bit 10 clear, so seen & mask equals 139263 - 1024 and the constructor throws
        // before any field is assigned.
        if ((seen & 139263) != 139263) {
            PluginExceptionsKt.throwMissingFieldException(seen, 139263, HelloSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playerVersion = playerVersion;
        this.playerBuild = playerBuild;
        this.os = os;
        this.osVersion = osVersion;
        this.sdkInt = sdkInt;
        this.manufacturer = manufacturer;
        this.model = model;
        this.abi = abi;
        this.resolution = resolution;
        this.orientation = orientation;
        this.timezone = timezone;
        this.controlMode = controlMode;
        this.capabilities = capabilities;
        // Elements 13 to 16 (codecs, storage, webviewVersion, manifestVersion) default to null
        // when their bit is clear. The argument is ignored in that case.
        if ((seen & 8192) == 0) {
            this.codecs = null;
        } else {
            this.codecs = codecs;
        }
        if ((seen & 16384) == 0) {
            this.storage = null;
        } else {
            this.storage = storage;
        }
        if ((32768 & seen) == 0) {
            this.webviewVersion = null;
        } else {
            this.webviewVersion = webviewVersion;
        }
        if ((65536 & seen) == 0) {
            this.manifestVersion = null;
        } else {
            this.manifestVersion = manifestVersion;
        }
        // playbackState is element 17. The required mask already covers it, so it is assigned
        // without a check.
        this.playbackState = playbackState;
        // These are the same empty values HelloSerializer omits when encoding. An instance with
        // default pendingResults and details therefore decodes back to equal values.
        this.pendingResults = (262144 & seen) == 0 ? EmptyList.INSTANCE : pendingResults;
        this.details = (seen & 524288) == 0 ? MapsKt.emptyMap() : details;
    }

    /**
     * Direct constructor. Nullable optionals are passed through unchecked, and pendingResults
     * is also not null-checked.
     */
    public Hello(String playerVersion, int playerBuild, String os, String osVersion, int sdkInt, String manufacturer, String model, String abi, String resolution, String orientation, String timezone, String controlMode, List capabilities, Codecs codecs, Storage storage, String webviewVersion, String manifestVersion, String playbackState, List pendingResults, Map details) {
        // Only the required strings, capabilities, playbackState and details are null-checked.
        // codecs, storage, webviewVersion and manifestVersion may legitimately be null.
        Intrinsics.checkNotNullParameter(playerVersion, "playerVersion");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(abi, "abi");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(controlMode, "controlMode");
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        Intrinsics.checkNotNullParameter(details, "details");
        this.playerVersion = playerVersion;
        this.playerBuild = playerBuild;
        this.os = os;
        this.osVersion = osVersion;
        this.sdkInt = sdkInt;
        this.manufacturer = manufacturer;
        this.model = model;
        this.abi = abi;
        this.resolution = resolution;
        this.orientation = orientation;
        this.timezone = timezone;
        this.controlMode = controlMode;
        this.capabilities = capabilities;
        this.codecs = codecs;
        this.storage = storage;
        this.webviewVersion = webviewVersion;
        this.manifestVersion = manifestVersion;
        this.playbackState = playbackState;
        this.pendingResults = pendingResults;
        this.details = details;
    }

    /**
     * Compares every field in element order. Intrinsics.areEqual treats two nulls as equal, which
     * covers the optional fields.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Hello)) return false;
        String string = ((Hello)object).playerVersion;
        if (!Intrinsics.areEqual(this.playerVersion, string)) return false;
        if (this.playerBuild != ((Hello)object).playerBuild) return false;
        string = ((Hello)object).os;
        if (!Intrinsics.areEqual(this.os, string)) return false;
        string = ((Hello)object).osVersion;
        if (!Intrinsics.areEqual(this.osVersion, string)) return false;
        if (this.sdkInt != ((Hello)object).sdkInt) return false;
        string = ((Hello)object).manufacturer;
        if (!Intrinsics.areEqual(this.manufacturer, string)) return false;
        string = ((Hello)object).model;
        if (!Intrinsics.areEqual(this.model, string)) return false;
        string = ((Hello)object).abi;
        if (!Intrinsics.areEqual(this.abi, string)) return false;
        string = ((Hello)object).resolution;
        if (!Intrinsics.areEqual(this.resolution, string)) return false;
        string = ((Hello)object).orientation;
        if (!Intrinsics.areEqual(this.orientation, string)) return false;
        string = ((Hello)object).timezone;
        if (!Intrinsics.areEqual(this.timezone, string)) return false;
        string = ((Hello)object).controlMode;
        if (!Intrinsics.areEqual(this.controlMode, string)) return false;
        if (!Intrinsics.areEqual(this.capabilities, ((Hello)object).capabilities)) return false;
        if (!Intrinsics.areEqual(this.codecs, ((Hello)object).codecs)) return false;
        if (!Intrinsics.areEqual(this.storage, ((Hello)object).storage)) return false;
        string = ((Hello)object).webviewVersion;
        if (!Intrinsics.areEqual(this.webviewVersion, string)) return false;
        string = ((Hello)object).manifestVersion;
        if (!Intrinsics.areEqual(this.manifestVersion, string)) return false;
        string = ((Hello)object).playbackState;
        if (!Intrinsics.areEqual(this.playbackState, string)) return false;
        if (!Intrinsics.areEqual(this.pendingResults, ((Hello)object).pendingResults)) return false;
        if (!Intrinsics.areEqual(this.details, ((Hello)object).details)) return false;
        return true;
    }

    /**
     * Folds the fields in element order with multiplier 31. The ints playerBuild and sdkInt are
     * added as they are, and each nullable field contributes 0 when null.
     */
    public final int hashCode() {
        int n2 = this.playerVersion.hashCode();
        int n3 = (((n2 * 31 + this.playerBuild) * 31 + this.os.hashCode()) * 31 + this.osVersion.hashCode()) * 31;
        n3 = (n3 + this.sdkInt) * 31;
        n2 = (((((((n3 + this.manufacturer.hashCode()) * 31 + this.model.hashCode()) * 31 + this.abi.hashCode()) * 31 + this.resolution.hashCode()) * 31 + this.orientation.hashCode()) * 31 + this.timezone.hashCode()) * 31 + this.controlMode.hashCode()) * 31;
        n2 = (this.capabilities.hashCode() + n2) * 31;
        n2 = (n2 + (this.codecs == null ? 0 : this.codecs.hashCode())) * 31;
        n2 = (n2 + (this.storage == null ? 0 : this.storage.hashCode())) * 31;
        n2 = (n2 + (this.webviewVersion == null ? 0 : this.webviewVersion.hashCode())) * 31;
        n2 = ((n2 + (this.manifestVersion == null ? 0 : this.manifestVersion.hashCode())) * 31 + this.playbackState.hashCode()) * 31;
        n2 = (this.pendingResults.hashCode() + n2) * 31;
        return this.details.hashCode() + n2;
    }

    /**
     * Labels use the Java field names, not the snake_case serial names.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Hello(playerVersion=");
        stringBuilder.append(this.playerVersion);
        stringBuilder.append(", playerBuild=");
        stringBuilder.append(this.playerBuild);
        stringBuilder.append(", os=");
        stringBuilder.append(this.os);
        stringBuilder.append(", osVersion=");
        stringBuilder.append(this.osVersion);
        stringBuilder.append(", sdkInt=");
        stringBuilder.append(this.sdkInt);
        stringBuilder.append(", manufacturer=");
        stringBuilder.append(this.manufacturer);
        stringBuilder.append(", model=");
        stringBuilder.append(this.model);
        stringBuilder.append(", abi=");
        stringBuilder.append(this.abi);
        stringBuilder.append(", resolution=");
        stringBuilder.append(this.resolution);
        stringBuilder.append(", orientation=");
        stringBuilder.append(this.orientation);
        stringBuilder.append(", timezone=");
        stringBuilder.append(this.timezone);
        stringBuilder.append(", controlMode=");
        stringBuilder.append(this.controlMode);
        stringBuilder.append(", capabilities=");
        stringBuilder.append(this.capabilities);
        stringBuilder.append(", codecs=");
        stringBuilder.append(this.codecs);
        stringBuilder.append(", storage=");
        stringBuilder.append(this.storage);
        stringBuilder.append(", webviewVersion=");
        stringBuilder.append(this.webviewVersion);
        stringBuilder.append(", manifestVersion=");
        stringBuilder.append(this.manifestVersion);
        stringBuilder.append(", playbackState=");
        stringBuilder.append(this.playbackState);
        stringBuilder.append(", pendingResults=");
        stringBuilder.append(this.pendingResults);
        stringBuilder.append(", details=");
        stringBuilder.append(this.details);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
