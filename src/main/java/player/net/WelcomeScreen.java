/*
 * Holds a welcome screen's id and display name, built from decoded fields with a presence mask and
 * compared by both values.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WelcomeScreen {
    public static final WelcomeScreenCompanion Companion = new WelcomeScreenCompanion();
    public final String id;
    public final String name;

    /**
     * Bit 0 marks id as required; when bit 1 is absent, name defaults to the empty string.
     */
    public WelcomeScreen(int presentMask, String id, String name) {
        // Example: mask 1 keeps id and sets name to ""; mask 0 or 2 lacks id and throws; mask 3
        // keeps both values.
        if (1 != (presentMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(presentMask, 1, WelcomeScreenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((presentMask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeScreen)) {
            return false;
        }
        WelcomeScreen welcomeScreen = (WelcomeScreen) obj;
        return Intrinsics.areEqual(this.id, welcomeScreen.id) && Intrinsics.areEqual(this.name, welcomeScreen.name);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id hash plus the name hash; both strings are dereferenced, so
        // neither may be null.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WelcomeScreen(id=" + this.id + ", name=" + this.name + ")";
    }
}
