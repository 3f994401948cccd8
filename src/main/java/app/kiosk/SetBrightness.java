/*
 * Update function that takes the current ControlsState and returns a copy carrying the stored
 * level; a null input is rejected by the parameter check.
 */
package app.kiosk;

import app.device.ControlsState;

public final class SetBrightness implements kotlin.jvm.functions.Function1 {
    public final int level;

    public SetBrightness(int level) {
        this.level = level;
    }

    @Override
    public final Object invoke(Object obj) {
        ControlsState state = (ControlsState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        return ControlsState.copy(state, false, null, null, false, level, 15);
    }
}
