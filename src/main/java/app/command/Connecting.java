package app.command;

/**
 * The link is being set up: no answer from the server yet. One shared instance.
 */
public final class Connecting implements ConnectionState {
  public static final Connecting INSTANCE = new Connecting();

  /**
   * The constructor is private, so INSTANCE is the only Connecting and identity comparison is
   * enough.
   */
  private Connecting() {
  }

  @Override
  public final String toString() {
    return "Connecting";
  }
}
