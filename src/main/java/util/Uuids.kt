package util

import java.security.SecureRandom
import java.util.Random

/** The random source of the ids the app makes. */
object Uuids {
    @JvmField
    val random: Random = SecureRandom()
}
