package app.kiosk

/** Shows each state of the live link on the paired screen, keeping the screen's name. */
class WatchBlock(private val owner: PairingController) : suspend (Any?) -> Unit {
    override suspend fun invoke(link: Any?) {
        // Missing credentials show an empty screen name rather than failing.
        owner.state.value = Paired(link, owner.session.credentials?.screenName.orEmpty())
    }
}
