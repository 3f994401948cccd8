/*
 * Value type that names a piece of content by type and id. It is built either directly or by
 * ContentRefSerializer through the seen-mask constructor. equals, hashCode and toString all use
 * both fields.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ContentRef {
    public static final ContentRefCompanion Companion = new ContentRefCompanion();
    public final String id;
    public final String type;

    /**
     * Used by deserialization; throws unless bits 0 and 1 of seen are both set, for example 1 alone
     * fails because id is missing.
     */
    public ContentRef(int seen, String type, String id) {
        if (3 != (seen & 3)) {
            // throwMissingFieldException reports the missing elements against the serializer's
            // descriptor and throws, so the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ContentRefSerializer.instance.getDescriptor());
            throw null;
        }
        this.type = type;
        this.id = id;
    }

    public ContentRef(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentRef)) {
            return false;
        }
        ContentRef contentRef = (ContentRef) obj;
        if (!Intrinsics.areEqual(this.type, contentRef.type)) {
            return false;
        }
        if (Intrinsics.areEqual(this.id, contentRef.id)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the type hash times 31, plus the id hash. Both fields must be
        // non-null here.
        return this.id.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ContentRef(type=" + this.type + ", id=" + this.id + ')';
    }
}
