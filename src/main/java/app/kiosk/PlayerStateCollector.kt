package app.kiosk

import androidx.lifecycle.lifecycleScope
import app.ui.ActivityCollector
import cloud.veyli.player.MainActivity
import kotlinx.coroutines.launch

fun MainActivity.collectControlsState() {
    lifecycleScope.launch {
        // Collection runs in the activity's lifecycle scope and stops when that scope ends.
        app.controls.state.collect(ActivityCollector(2, this@collectControlsState))
    }
}
