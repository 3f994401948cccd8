package app.command;

/**
 * How a run of REST heartbeats ended: failed with a reason, or done.
 */
public interface HeartbeatOutcome {
}
