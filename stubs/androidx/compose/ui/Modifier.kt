/*
 * Stand-in for Compose's Modifier (androidx.compose.ui): an ordered list of elements that the View layer
 * (androidx.compose.ui.node.LayoutNode) reads. Every modifier built here is a CombinedModifier, which is also
 * the Java side's N.l_2 (then is `d`) and N.Modifier.
 */
package androidx.compose.ui

import androidx.compose.ui.node.LayoutNode

interface Modifier {
    /** The elements, outermost first. */
    val elements: List<Any>

    infix fun then(other: Modifier): Modifier = CombinedModifier(elements + other.elements)

    companion object : Modifier {
        override val elements: List<Any>
            get() = emptyList()
    }
}

open class CombinedModifier(private val list: List<Any>) : N.Modifier {
    override val elements: List<Any>
        get() = list

    override fun d(other: N.l_2): N.l_2 = then(other) as N.l_2
}

/** This modifier followed by one element (see LayoutNode.Element for what a to d mean per kind). */
fun Modifier.element(kind: Int, a: Float = 0f, b: Float = 0f, c: Float = 0f, d: Float = 0f, color: Long = 0L, value: Any? = null): N.Modifier =
    then(CombinedModifier(listOf(LayoutNode.Element(kind, a, b, c, d, color, value)))) as N.Modifier
