/*
 * Holds the outcome of one command: its id, a status, an optional JSON result and optional error
 * text, compared and hashed by value over all four fields. The constructor that takes a presence
 * mask first requires that commandId and status were read, then sets result and error to null when
 * their bits are missing. The second constructor works the other way round: a set bit in its mask
 * forces the matching optional field to null. Because of this, the two masks have opposite
 * meanings, although both use bit 4 for result and bit 8 for error.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;

public final class CommandResult {
    public static final CommandResultCompanion Companion = new CommandResultCompanion();
    public static KSerializer<CommandResult> serializer() {
        return CommandResultSerializer.INSTANCE;
    }
    public final String commandId;
    public final JsonElement result;
    public final String status;
    public final String error;

    public CommandResult(int seen0, String commandId, String status, JsonElement result, String error) {
        // The mask value 3 covers bits 0 (commandId) and 1 (status). If either field was not seen,
        // this throws a missing-field exception.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, CommandResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.commandId = commandId;
        this.status = status;
        // Bit 2 marks result as read. When it is clear, the field becomes null and the passed
        // argument is ignored.
        if ((seen0 & 4) == 0) {
            this.result = null;
        } else {
            this.result = result;
        }
        // Bit 3 marks error as read and works the same way as result.
        if ((seen0 & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommandResult)) {
            return false;
        }
        CommandResult commandResult = (CommandResult) other;
        if (!Intrinsics.areEqual(this.commandId, commandResult.commandId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, commandResult.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, commandResult.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, commandResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order commandId, status, result, error with the usual
        // multiply-by-31 chain. A null result or error adds 0, while commandId and status are
        // dereferenced directly and are assumed to be non-null.
        int hashCode = this.commandId.hashCode() * 31;
        int i = 0;
        int result = (hashCode + this.status.hashCode()) * 31;
        JsonElement jsonElement = this.result;
        int hashCode2 = jsonElement == null ? 0 : jsonElement.hashCode();
        int result2 = (result + hashCode2) * 31;
        String str = this.error;
        if (str != null) {
            i = str.hashCode();
        }
        return result2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommandResult(commandId=");
        sb.append(this.commandId).append(", status=").append(this.status).append(", result=").append(this.result).append(", error=");
        sb.append(this.error).append(")");
        return sb.toString();
    }

    /**
     * Here a set bit clears a field: bit 4 nulls result and bit 8 nulls error, whatever was
     * passed. For example, mask 12 gives both as null and mask 0 keeps both arguments. Only
     * commandId is null-checked.
     */
    public CommandResult(String commandId, String status, JsonElement result, String error, int mask) {
        Intrinsics.checkNotNullParameter(commandId, "commandId");
        result = (mask & 4) != 0 ? null : result;
        error = (mask & 8) != 0 ? null : error;
        this.commandId = commandId;
        this.status = status;
        this.result = result;
        this.error = error;
    }
}
