package app.kiosk

/** What the kiosk shows: the pairing screen or, once paired, the player. */
sealed class PlayerUiState

/** Pairing: the code to enter (null while one is requested), when it expires, and a problem to show. */
data class Pairing @JvmOverloads constructor(
    @JvmField val expiresAt: Long,
    @JvmField val code: String? = null,
    @JvmField val message: String? = null,
) : PlayerUiState()

/** Paired: the live link's state and the screen's name. */
data class Paired(@JvmField val link: Any?, @JvmField val screenName: String) : PlayerUiState()
