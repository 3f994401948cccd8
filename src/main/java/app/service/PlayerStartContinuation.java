/*
 * Keeps the state that PlayerService.startPlayer saves when it suspends, and calls startPlayer
 * again when resumed.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cloud.veyli.player.service.PlayerService;

/**
 * Suspended state of {@link PlayerService#startPlayer}.
 */
public final class PlayerStartContinuation extends ContinuationImpl {

    public PlayerService owner;

    public int state;

    public Object result;

    public int flags;

    public final PlayerService service;

    public PlayerStartContinuation(PlayerService playerService, ContinuationImpl continuation) {
        super(continuation);
        this.service = playerService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Bit 31 of flags is set before re-entry and the resumed value waits in result;
        // startPlayer's return value, which may be the suspend marker, is passed straight back.
        this.flags |= Integer.MIN_VALUE;
        return PlayerService.startPlayer(this.service, this);
    }
}
