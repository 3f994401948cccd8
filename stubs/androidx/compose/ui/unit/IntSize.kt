/* Stand-in for Compose's IntSize(width, height) (androidx.compose.ui.unit), packed in a long as the compiled code keeps it. */
package androidx.compose.ui.unit

fun IntSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
