/* Stand-in for Compose's Size (androidx.compose.ui.geometry). */
package androidx.compose.ui.geometry

class Size(val width: Float, val height: Float)
