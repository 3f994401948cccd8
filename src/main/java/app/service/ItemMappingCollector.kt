package app.service

import app.device.ControlsState
import kotlinx.coroutines.flow.FlowCollector
import sync.SyncState

// Modes 0 and 1 forward the sync manifest; any other mode maps the controls
// state to an optional (stop mode, message) pair.
class ItemMappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The cast throws ClassCastException if a mode 0 or 1 value is not a SyncState.
            0 -> upstream.emit((value as SyncState).manifest)
            1 -> upstream.emit((value as SyncState).manifest)
            else -> {
                val state = value as ControlsState
                // Null tells downstream nothing blocks playback: neither stopped nor display off.
                val mapped = if (!state.stopped && !state.displayOff) {
                    null
                } else {
                    // Display off wins over stop mode, so stopped with display off emits ("black",
                    // stopMessage).
                    Pair(
                        if (state.displayOff) "black" else state.stopMode,
                        state.stopMessage,
                    )
                }
                upstream.emit(mapped)
            }
        }
    }
}
