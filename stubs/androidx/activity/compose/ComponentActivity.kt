/*
 * Stand-in for activity-compose's setContent (androidx.activity.compose, not served here): runs the root composable
 * in a new composition whose nodes show as Views in the activity, and ends it when the activity is destroyed.
 */
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** The root as compiled: a composable lambda taking the composer and the changed flags. */
@JvmOverloads
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: Function2<Composer, Int, Unit>) =
    show(content)

/** The root as plain Kotlin without the compiler plugin writes it. */
@JvmOverloads
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: () -> Unit) = show(content)

/**
 * Ignores parent and builds a new root on each call, while androidx reuses its ComposeView.
 */
private fun ComponentActivity.show(content: Any) {
    val root = FrameLayout(this)
    setContentView(root)
    val composition = ComposerImpl(root, content)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) composition.dispose()
    })
    composition.start()
}
