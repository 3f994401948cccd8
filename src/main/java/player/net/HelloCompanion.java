/*
 * Gives Hello a factory and a serializer accessor. fromRequest combines a DeviceInfo's static
 * device attributes with the session values passed in by the caller (playback state, manifest
 * version, pending results).
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class HelloCompanion {
    /**
     * deviceInfo and playbackState must be non-null.
     */
    public static Hello fromRequest(DeviceInfo deviceInfo, String playbackState, String manifestVersion, List pendingResults) {
        Intrinsics.checkNotNullParameter(deviceInfo, "d");
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        HelloCompanion helloCompanion = Hello.Companion;
        String webviewVersion = deviceInfo.webviewVersion;
        Map details = deviceInfo.details;
        String playerVersion = deviceInfo.playerVersion;
        int playerBuild = deviceInfo.playerBuild;
        String os = deviceInfo.os;
        String osVersion = deviceInfo.osVersion;
        int sdkInt = deviceInfo.sdkInt;
        String manufacturer = deviceInfo.manufacturer;
        String model = deviceInfo.model;
        String abi = deviceInfo.abi;
        String resolution = deviceInfo.resolution;
        String orientation = deviceInfo.orientation;
        String timezone = deviceInfo.timezone;
        String controlMode = deviceInfo.controlMode;
        List capabilities = deviceInfo.capabilities;
        // Argument positions follow the public constructor: webviewVersion goes before
        // manifestVersion.
        return new Hello(playerVersion, playerBuild, os, osVersion, sdkInt, manufacturer, model, abi, resolution, orientation, timezone, controlMode, capabilities, deviceInfo.codecs, deviceInfo.storage, webviewVersion, manifestVersion, playbackState, pendingResults, details);
    }

    /**
     * Returns the same singleton that Hello's constructors use for missing-field errors.
     */
    public final KSerializer serializer() {
        return HelloSerializer.INSTANCE;
    }
}
