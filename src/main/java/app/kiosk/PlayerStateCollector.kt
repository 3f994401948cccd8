/*
 * Collects the app's controls state in the activity's lifecycle scope, handing each value to an
 * ActionDispatcher built with 2 and this activity.
 */
package app.kiosk

import androidx.lifecycle.lifecycleScope
import app.service.ActionDispatcher
import cloud.veyli.player.MainActivity
import kotlinx.coroutines.launch

fun MainActivity.collectControlsState() {
    lifecycleScope.launch {
        app.controlsStore.value.state.collect(ActionDispatcher(2, this@collectControlsState))
    }
}
