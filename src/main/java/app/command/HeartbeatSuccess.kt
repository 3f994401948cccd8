package app.command

/** A run of REST heartbeats that ended without an error. */
object HeartbeatSuccess : HeartbeatOutcome
