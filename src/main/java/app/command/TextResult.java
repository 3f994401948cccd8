/*
 * Socket result carrying one text message; equality, hash and text form depend only on that
 * message.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class TextResult implements SocketResult {

  public final String text;

  public TextResult(String text) {
    this.text = text;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TextResult)) {
      return false;
    }
    // Two results are equal when their texts are equal, and two null texts also count as equal.
    return Intrinsics.areEqual(this.text, ((TextResult) other).text);
  }

  public final int hashCode() {
    return this.text.hashCode();
  }

  public final String toString() {
    return "Text(text=" + this.text + ")";
  }
}
