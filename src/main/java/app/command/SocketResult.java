package app.command;

/**
 * What the live link's socket reported: a text message, its close, or its failure.
 */
public interface SocketResult {
}
