package app.command;

/**
 * The server link's state, as the diagnostics show it: connecting, online (over the live link or its
 * HTTP fallback) or offline until a retry.
 */
public sealed interface ConnectionState permits Connecting, Online, Offline {
}
