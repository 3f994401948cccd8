package calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import sync.SyncManager;

// Bound references to two-argument methods of the app's services; id 2 is SyncManager.onServerVersion.
public final class BoundFunction2 extends FunctionReferenceImpl implements Function2 {
    public final int id;

    public BoundFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * Always calls onServerVersion whatever the id. The receiver must be a SyncManager and the
     * arguments a String and a non-null Long, or the cast or unboxing throws.
     */
    @Override
    public final Object invoke(Object version, Object windowMs) {
        ((SyncManager) this.receiver).onServerVersion((String) version, (Long) windowMs);
        return Unit.INSTANCE;
    }
}
