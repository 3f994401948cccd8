package app.ui

import androidx.compose.runtime.Composer
import app.device2.showPinPad
import app.device2.showScreenTitle
import app.kiosk.Identity

/**
 * The kiosk's overlays as the Java composables call them (composer and changed flags last): the
 * composables of PairingScreen.kt. Written as far as the slide and thumbnail lambdas name them.
 */
object KioskComponents {
    /** The identify overlay: the screen's name and id, until [onDismiss]. */
    @JvmStatic
    fun ManifestDialog(identity: Identity, onDismiss: () -> Unit, composer: Composer, changed: Int) = showScreenTitle(identity, onDismiss)

    /** The PIN pad: the digits typed so far as dots under the [prompt]; each key's digit goes to [onDigit]. */
    @JvmStatic
    fun PinDialog(prompt: String, input: String, onDigit: (Char) -> Unit, onSubmit: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
        showPinPad(input, prompt, { digits -> digits.forEach(onDigit) }, onSubmit, onCancel)
}
