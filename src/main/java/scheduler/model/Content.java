/*
 * Holds a content reference as a type and id pair with value equality. Callers build it directly,
 * and ContentSerializer builds it while decoding. The decoding constructor receives a bit mask of
 * the fields it decoded and fails when either required field is missing.
 */
package scheduler.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class Content {
	
	public static final ContentCompanion Companion = new ContentCompanion();
	
	public final String type;
	
	public final String id;
	
	// Used by the serializer; each bit of seen marks a decoded field.
	public Content(
			int seen, String type, String id) {
		
		// Bit 0 is type and bit 1 is id. For example, a mask of 2 means only id was read, so 2 & 3
		// is not 3 and a missing-field error is raised.
		if (3 != (seen & 0x3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 
					0x3, 
					ContentSerializer.serializer.getDescriptor());
			throw null;
		}
		this.type = type;
		this.id = id;
	}

	public Content(String type, String id) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(id, "id");
		this.type = type;
		this.id = id;
	}
	
	@Override
    public boolean equals(Object other) {
        if (this == other)
        	return true;
        if (!(other instanceof Content))
        	return false;
        if (!Intrinsics.areEqual(type, ((Content) other).type))
        	return false;
        if (!Intrinsics.areEqual(id, ((Content) other).id))
        	return false;
        return true;
    }
	@Override
    public int hashCode() {
		int result = type.hashCode();
		// Combines as 31 times the type hash plus the id hash, over the same fields equals
		// compares.
		result = 0x1f * result + id.hashCode();
		return result;
	}
	@Override
	public String toString() {
		return "Content(type=" + type + ", id=" + id + ')';
	}

}
