package player.net;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

/**
 * Factory that builds a Hello from collected device info plus request-specific state.
 */
public final class HelloCompanion {
    /**
     * string is the playbackState, string2 becomes manifestVersion, and list becomes
     * pendingResults. deviceInfo and playbackState must be non-null.
     */
    public static Hello fromRequest(DeviceInfo deviceInfo, String string, String string2, List list) {
        Intrinsics.checkNotNullParameter(deviceInfo, "d");
        Intrinsics.checkNotNullParameter(string, "playbackState");
        HelloCompanion helloCompanion = Hello.Companion;
        String string3 = deviceInfo.webviewVersion;
        Map map = deviceInfo.details;
        String string4 = deviceInfo.playerVersion;
        int n2 = deviceInfo.playerBuild;
        String string5 = deviceInfo.os;
        String string6 = deviceInfo.osVersion;
        int n3 = deviceInfo.sdkInt;
        String string7 = deviceInfo.manufacturer;
        String string8 = deviceInfo.model;
        String string9 = deviceInfo.abi;
        String string10 = deviceInfo.resolution;
        String string11 = deviceInfo.orientation;
        String string12 = deviceInfo.timezone;
        String string13 = deviceInfo.controlMode;
        List capabilities = deviceInfo.capabilities;
        // Argument positions follow the public constructor: webviewVersion (string3) goes before
        // manifestVersion (string2).
        return new Hello(string4, n2, string5, string6, n3, string7, string8, string9, string10, string11, string12, string13, capabilities, deviceInfo.codecs, deviceInfo.storage, string3, string2, string, list, map);
    }

    public final KSerializer serializer() {
        return HelloSerializer.INSTANCE;
    }
}
