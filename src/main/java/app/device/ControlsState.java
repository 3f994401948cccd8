/*
 * Immutable value holding the remote-control settings: whether playback is stopped, with which
 * mode and optional message, whether the display is off, and an optional brightness level. It
 * behaves like a data class, with equality and hashing over all five fields. Changes are made by
 * building a new instance through copy, never by mutating one.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsState {
   public final boolean stopped;
   public final String stopMode;
   public final String stopMessage;
   public final boolean displayOff;
   /**
    * Null means no brightness override; ControlsStore maps it to and from a stored -1.
    */
   public final Integer brightness;

   public ControlsState(boolean stopped, String stopMode, String stopMessage, boolean displayOff, Integer brightness) {
      // stopMode must be non-null, which lets hashCode call stopMode.hashCode() directly;
      // stopMessage and brightness may be null.
      Intrinsics.checkNotNullParameter(stopMode, "stopMode");
      this.stopped = stopped;
      this.stopMode = stopMode;
      this.stopMessage = stopMessage;
      this.displayOff = displayOff;
      this.brightness = brightness;
   }

   // Each set bit in mask takes that field from state instead of the given argument.
   public static ControlsState copy(ControlsState state, boolean stopped, String stopMode, String stopMessage, boolean displayOff, Integer brightness, int mask) {
      // Example: mask 30 (2+4+8+16) keeps stopMode, stopMessage, displayOff and brightness from
      // state and takes only the stopped argument. Mask 0 builds entirely from the arguments, so a
      // null stopMode there fails the constructor check.
      boolean newStopped = stopped;
      if ((mask & 1) != 0) {
         newStopped = state.stopped;
      }

      String newStopMode = stopMode;
      if ((mask & 2) != 0) {
         newStopMode = state.stopMode;
      }

      String newStopMessage = stopMessage;
      if ((mask & 4) != 0) {
         newStopMessage = state.stopMessage;
      }

      boolean newDisplayOff = displayOff;
      if ((mask & 8) != 0) {
         newDisplayOff = state.displayOff;
      }

      Integer newBrightness = brightness;
      if ((mask & 16) != 0) {
         newBrightness = state.brightness;
      }

      return new ControlsState(newStopped, newStopMode, newStopMessage, newDisplayOff, newBrightness);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ControlsState)) {
         return false;
      } else {
         ControlsState that = (ControlsState)other;
         if (this.stopped != that.stopped) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopMode, that.stopMode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopMessage, that.stopMessage)) {
            return false;
         } else if (this.displayOff != that.displayOff) {
            return false;
         } else {
            // Integer brightness compares by value through areEqual, so two separately boxed equal
            // levels still match.
            return Intrinsics.areEqual(this.brightness, that.brightness);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier combination over the same fields equals compares, in the same
      // order; a null stopMessage or brightness contributes 0, so equal states always hash
      // equally.
      int head = (Boolean.hashCode(this.stopped) * 31 + this.stopMode.hashCode()) * 31;
      String message = this.stopMessage;
      int messageHash;
      if (message == null) {
         messageHash = 0;
      } else {
         messageHash = message.hashCode();
      }

      int displayHash = Boolean.hashCode(this.displayOff);
      Integer level = this.brightness;
      int levelHash = 0;
      if (level != null) {
         levelHash = level.hashCode();
      }

      return ((head + messageHash) * 31 + displayHash) * 31 + levelHash;
   }

   @Override
   public final String toString() {
      boolean stopped = this.stopped;
      String stopMode = this.stopMode;
      String stopMessage = this.stopMessage;
      boolean displayOff = this.displayOff;
      Integer brightness = this.brightness;
      // The label reads "Controls", not the class name.
      StringBuilder builder = new StringBuilder("Controls(stopped=");
      builder.append(stopped);
      builder.append(", stopMode=");
      builder.append(stopMode);
      builder.append(", stopMessage=");
      builder.append(stopMessage);
      builder.append(", displayOff=");
      builder.append(displayOff);
      builder.append(", brightness=");
      builder.append(brightness);
      builder.append(")");
      return builder.toString();
   }
}
