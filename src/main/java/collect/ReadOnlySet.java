package collect;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

// Read-only set type.
public interface ReadOnlySet extends Set, Collection, KMappedMarker {

}
