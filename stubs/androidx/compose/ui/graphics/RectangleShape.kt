/* Stand-in for Compose's RectangleShape (androidx.compose.ui.graphics): a View's plain rectangle. */
package androidx.compose.ui.graphics

val RectangleShape: Shape = object : Shape {}
