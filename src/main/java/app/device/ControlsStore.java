/*
 * Loads the control settings from a private preferences file once, at construction, and publishes
 * them as a state flow. update applies a mutation to the current value, writes every field back to
 * the file and then publishes the result, so a restart restores the last state. Readers observe
 * stateFlow, a read-only view of the same flow.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Persistent remote-control state: stop screen, display off and screen
 * brightness, kept in shared preferences and exposed as a state flow.
 */
public final class ControlsStore {
   public final SharedPreferences prefs;
   public final MutableStateFlow<ControlsState> state;
   public final StateFlow<ControlsState> stateFlow;

   public ControlsStore(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      this.prefs = ctx.getSharedPreferences("controls", Context.MODE_PRIVATE);
      boolean stopped = this.prefs.getBoolean("stopped", false);
      String storedMode = this.prefs.getString("stop_mode", "logo");
      String stopMode = storedMode;
      // getString is declared nullable, so its result is checked again and falls back to the same
      // default.
      if (storedMode == null) {
         stopMode = "logo";
      }

      String stopMessage = this.prefs.getString("stop_message", null);
      boolean displayOff = this.prefs.getBoolean("display_off", false);
      int storedBrightness = this.prefs.getInt("brightness", -1);
      // a negative stored value means no brightness override
      Integer brightness;
      if (storedBrightness >= 0) {
         brightness = storedBrightness;
      } else {
         brightness = null;
      }

      MutableStateFlow<ControlsState> flow = StateFlowKt.MutableStateFlow(new ControlsState(stopped, stopMode, stopMessage, displayOff, brightness));
      this.state = flow;
      this.stateFlow = FlowKt.asStateFlow(flow);
   }

   public final synchronized void update(Function1<ControlsState, ControlsState> mutation) {
      // The lock serializes updates, so each mutation receives the value the previous update
      // published, and no change is lost between concurrent update callers.
      ControlsState next = (ControlsState)mutation.invoke(this.state.getValue());
      // A null stopMessage passed to putString removes the key, so it reads back as null.
      SharedPreferences.Editor editor = this.prefs.edit().putBoolean("stopped", next.stopped).putString("stop_mode", next.stopMode).putString("stop_message", next.stopMessage).putBoolean("display_off", next.displayOff);
      // A null brightness is stored as -1, the value the constructor reads back as no override; 0
      // stays 0.
      int brightness = -1;
      if (next.brightness != null) {
         brightness = next.brightness;
      }

      // commit writes synchronously, so the file is updated before the new state is published.
      editor.putInt("brightness", brightness).commit();
      this.state.setValue(next);
   }
}
