/*
 * Presents a window of an ImmutableList as a read-only list without copying elements, and every
 * read is shifted by offset into the source. A nested subList call builds a new view on the same
 * source with the offsets added together, so views never stack on top of each other.
 */
package collect;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.internal.ListImplementation;

import java.util.List;

import kotlin.collections.AbstractList;

// Read-only view over the range [offset, offset + size) of a source list.
public final class SubListView extends AbstractList {

	public final ImmutableList source;
    public final int offset;
    public final int size;
    
    public SubListView(ImmutableList source, int offset, int end) {
    	this.source = source;
        this.offset = offset;
        // The range is checked against the source's size before size is fixed as end minus offset,
        // so a view can never reach past the source.
        ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(offset, end, source.size());
        this.size = end - offset;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the view's size, not the source's, so index == size is
        // rejected even when the source has more elements.
        ListImplementation.checkElementIndex$kotlinx_collections_immutable(index, size);
        return source.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(fromIndex, toIndex, size);
        // Example: a view with offset 3 asked for subList(2, 5) becomes a view over the source
        // with offset 5 and end 8.
        return new SubListView(source, offset + fromIndex, offset + toIndex);
    }
}
