/*
 * Hands out the single DeviceInfoSerializer instance as DeviceInfo's KSerializer.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class DeviceInfoCompanion {
    public final KSerializer serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
