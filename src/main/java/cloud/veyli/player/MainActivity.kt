package cloud.veyli.player

import androidx.activity.ComponentActivity

/** The player's screen (written here only as far as the device-owner policy names it: its HOME activity). */
class MainActivity : ComponentActivity()
