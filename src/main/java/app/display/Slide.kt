package app.display

import java.io.File
import sync.ManifestMedia
import sync.ManifestPlaylistItem

/**
 * One slide of a zone: the playlist item, its media, the cached file (null when not cached) and
 * how long it shows (null: to its end). [fade] is set unless the item's transition is a cut.
 */
data class Slide(
    @JvmField val key: String,
    @JvmField val item: ManifestPlaylistItem,
    @JvmField val media: ManifestMedia,
    @JvmField val file: File?,
    @JvmField val durationMs: Long?,
    @JvmField val fade: Boolean,
)
