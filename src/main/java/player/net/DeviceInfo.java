/*
 * Holds one immutable description of the device and the player on it: player version and build, OS
 * and SDK level, hardware, screen, timezone, control mode, a capability list, optional codec and
 * storage records, an optional WebView version and a string map of extra details. Callers build it
 * through the short constructor, which fixes the player version, build and OS name.
 * DeviceInfoSerializer.deserialize builds it through the mask constructor, which rejects input
 * lacking a required field and fills the rest with defaults. The static Companion hands out that
 * serializer, and equals, hashCode and toString cover all seventeen fields.
 */
package player.net;

import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final /* data */ class DeviceInfo {
    /**
     * Exposes serializer(), which returns DeviceInfoSerializer.INSTANCE.
     */
    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion();
    /**
     * Child serializers indexed like the descriptor's 17 elements. Only slot 12 (capabilities, a
     * list of strings) and slot 16 (details, a string-to-string map) are filled.
     * DeviceInfoSerializer reads these two slots when encoding, decoding and listing child
     * serializers, so changing either element's type means changing its entry here.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final String playerVersion;
    public final int playerBuild;
    public final String os;
    public final String osVersion;
    public final int sdkInt;
    public final String manufacturer;
    public final String model;
    public final String abi;
    public final String resolution;
    public final String orientation;
    public final String timezone;
    public final String controlMode;
    public final List capabilities;
    /**
     * codecs, storage and webviewVersion are the only nullable fields.
     */
    public final Codecs codecs;
    public final Storage storage;
    public final String webviewVersion;
    public final Map details;

    /**
     * playerVersion, playerBuild and os are not parameters but fixed values, so every instance
     * built here reports the same player version and build. Its os equals the serial default,
     * which DeviceInfoSerializer omits unless the format encodes defaults.
     */
    public DeviceInfo(String osVersion, int sdkInt, String manufacturer, String model, String abi, String resolution, String orientation, String timezone, String controlMode, List capabilities, Codecs codecs, Storage storage, String webviewVersion, Map details) {
        String playerVersion = "0.4.0";
        int playerBuild = 5;
        String os = "android";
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
        this.details = details;
    }

    // seen is the bitmask of the fields present in the decoded input
    public DeviceInfo(int seen, String playerVersion, int playerBuild, String os, String osVersion, int sdkInt, String manufacturer, String model, String abi, String resolution, String orientation, String timezone, String controlMode, List capabilities, Codecs codecs, Storage storage, String webviewVersion, Map details) {
        // 2043 is the OR of the bits for indices 0, 1 and 3 through 10, which are the elements
        // marked required in the descriptor; os and indices 11 to 16 may be missing. Example:
        // input without model leaves bit 64 clear, so seen & 2043 is 1979 and model is reported
        // missing.
        if (2043 != (seen & 2043)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2043, DeviceInfoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this unreachable throw only lets Java
            // treat the branch as ending, so the final fields need no assignment on it.
            throw null;
        }
        this.playerVersion = playerVersion;
        this.playerBuild = playerBuild;
        // An optional field takes its serial default when its bit is clear; for os that is
        // "android", the same value the short constructor sets.
        if ((seen & 4) == 0) {
            this.os = "android";
        } else {
            this.os = os;
        }
        this.osVersion = osVersion;
        this.sdkInt = sdkInt;
        this.manufacturer = manufacturer;
        this.model = model;
        this.abi = abi;
        this.resolution = resolution;
        this.orientation = orientation;
        this.timezone = timezone;
        if ((seen & 2048) == 0) {
            this.controlMode = "standard";
        } else {
            this.controlMode = controlMode;
        }
        // Absent capabilities and details become the shared empty list and empty map rather than
        // null, so hashCode and serialize use them without null checks.
        if ((seen & 4096) == 0) {
            this.capabilities = EmptyList.INSTANCE;
        } else {
            this.capabilities = capabilities;
        }
        // Absent codecs, storage and webviewVersion become null, so absence cannot be told apart
        // from an explicit null in the input.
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
        if ((seen & 65536) == 0) {
            this.details = MapsKt.emptyMap();
        } else {
            this.details = details;
        }
    }

    /**
     * Checks every field in declaration order, ints with != and references with
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals; the first
     * mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        String playerVersion = other.playerVersion;
        if (!Intrinsics.areEqual(this.playerVersion, playerVersion)) {
            return false;
        }
        if (this.playerBuild != other.playerBuild) {
            return false;
        }
        if (!Intrinsics.areEqual(this.os, other.os)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
            return false;
        }
        if (this.sdkInt != other.sdkInt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abi, other.abi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolution, other.resolution)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orientation, other.orientation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, other.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlMode, other.controlMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capabilities, other.capabilities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codecs, other.codecs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storage, other.storage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewVersion, other.webviewVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h * 31 + fieldHash, so equal objects hash alike.
     * Only codecs, storage and webviewVersion are null-checked, adding 0 when null, so every other
     * reference field must be non-null here.
     */
    @Override
    public final int hashCode() {
        int seed = this.playerVersion.hashCode() * 31;
        int mixString = (((seed + this.playerBuild) * 31 + this.os.hashCode()) * 31 + this.osVersion.hashCode()) * 31;
        int mixString2 = ((((((((mixString + this.sdkInt) * 31 + this.manufacturer.hashCode()) * 31 + this.model.hashCode()) * 31 + this.abi.hashCode()) * 31 + this.resolution.hashCode()) * 31 + this.orientation.hashCode()) * 31 + this.timezone.hashCode()) * 31 + this.controlMode.hashCode()) * 31;
        int hashCode = this.capabilities.hashCode();
        int withCapabilities = (mixString2 + hashCode) * 31;
        Codecs codecs = this.codecs;
        int hashCode2 = (withCapabilities + (codecs == null ? 0 : codecs.hashCode())) * 31;
        Storage storage = this.storage;
        int hashCode3 = (hashCode2 + (storage == null ? 0 : storage.hashCode())) * 31;
        String webviewVersion = this.webviewVersion;
        // details is added after the last multiply, which closes the chain without a trailing *
        // 31.
        return this.details.hashCode() + ((hashCode3 + (webviewVersion != null ? webviewVersion.hashCode() : 0)) * 31);
    }

    /**
     * Null fields print as null; capabilities and details print through their own toString.
     */
    @Override
    public final String toString() {
        return "DeviceInfo(playerVersion=" + this.playerVersion + ", playerBuild=" + this.playerBuild + ", os=" + this.os + ", osVersion=" + this.osVersion + ", sdkInt=" + this.sdkInt + ", manufacturer=" + this.manufacturer + ", model=" + this.model + ", abi=" + this.abi + ", resolution=" + this.resolution + ", orientation=" + this.orientation + ", timezone=" + this.timezone + ", controlMode=" + this.controlMode + ", capabilities=" + this.capabilities + ", codecs=" + this.codecs + ", storage=" + this.storage + ", webviewVersion=" + this.webviewVersion + ", details=" + this.details + ")";
    }
}
