/*
 * Connection state for being online, naming the screen and whether the link runs over HTTP;
 * screenName must be non-null.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class Online implements ConnectionState {

  public final String screenName;
  public final boolean viaHttp;

  public Online(String screenName, boolean viaHttp) {
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    this.screenName = screenName;
    this.viaHttp = viaHttp;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Online)) {
      return false;
    }
    Online that = (Online) other;
    return Intrinsics.areEqual(this.screenName, that.screenName) && this.viaHttp == that.viaHttp;
  }

  public final int hashCode() {
    // The hash combines name and flag as equals does, so the same screen over HTTP and not over
    // HTTP counts as two different states.
    return Boolean.hashCode(this.viaHttp) + (this.screenName.hashCode() * 31);
  }

  public final String toString() {
    return "Online(screenName=" + this.screenName + ", viaHttp=" + this.viaHttp + ")";
  }
}
