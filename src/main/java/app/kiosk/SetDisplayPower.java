/*
 * Update function that copies the given ControlsState, passing the inverse of the stored flag to
 * copy, so enabled true passes false; null input is rejected.
 */
package app.kiosk;

import app.device.ControlsState;

public final class SetDisplayPower implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;

    public SetDisplayPower(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        ControlsState state = (ControlsState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        return ControlsState.copy(state, false, null, null, !enabled, null, 23);
    }
}
