/*
 * Keeps the paired device's credentials and hands out a usable access token. Credentials are read
 * once from the CredentialStore when the object is built, and all stored prefs are cleared if they
 * cannot be read. validToken checks the token's exp claim and calls refreshToken when the token is
 * close to expiry or unreadable. refreshToken and rename share one mutex, so their saves do not
 * interleave. A 401 on refresh erases the credentials and raises NotPairedException.
 */
package player.net

import app.logging.AppLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.util.Base64

class Session(@JvmField val store: CredentialStore, private val api: (String) -> ApiClient) {
    // Epoch seconds, compared with the token's "exp" claim.
    private val clock: () -> Long = { System.currentTimeMillis() / 1000 }
    private val mutex = Mutex()

    /**
     * Volatile because validToken reads it without taking the mutex.
     */
    @Volatile
    @JvmField var credentials: Credentials? = loadCredentials()

    private fun loadCredentials(): Credentials? {
        synchronized(store) {
            // No saved "creds" entry means the device is not paired yet.
            val stored = store.prefs.getString("creds", null) ?: return null
            return try {
                // A "plain" flag means the stored value is raw JSON, so the store reports itself
                // unencrypted.
                val json = if (store.prefs.getBoolean("plain", false)) {
                    store.encrypted = false
                    stored
                } else {
                    CredentialStore.decrypt(stored)
                }
                JsonFormat.format.decodeFromString(Credentials.serializer(), json)
            } catch (e: Exception) {
                AppLog.w("CredentialStore", "stored credentials unreadable; pairing again", e)
                synchronized(store) {
                    // Clears every pref, not only "creds", so the next start sees an unpaired
                    // device.
                    store.prefs.edit().clear().commit()
                }
                null
            }
        }
    }

    // Reads the unverified "exp" claim of a JWT; null when it cannot be read.
    private fun tokenExpiry(token: String): Long? = runCatching {
        val payload = token.split('.')[1]
        // Base64url payloads come without padding; a 10-character payload is padded to (10 + 3) /
        // 4 * 4 = 12 with two '='.
        val bytes = Base64.getUrlDecoder().decode(payload.padEnd((payload.length + 3) / 4 * 4, '='))
        val json = String(bytes, Charsets.UTF_8)
        JsonFormat.format.parseToJsonElement(json).jsonObject["exp"]!!.jsonPrimitive.long
    }.getOrNull()

    suspend fun validToken(): String {
        val current = credentials ?: throw NotPairedException("not paired")
        val expiry = tokenExpiry(current.accessToken)
        // A token expiring within 300 seconds, or one with no readable exp, goes to refresh.
        if (expiry != null && expiry - clock() > 300L) return current.accessToken
        return refreshToken(current.accessToken)
    }

    /** Keeps the screen's name, as the server's welcome gives it, with the stored credentials (the identify overlay shows it). */
    suspend fun rename(name: String) = mutex.withLock {
        val current = credentials?.takeIf { it.screenName != name } ?: return@withLock
        val renamed = Credentials.`copy$default`(current, null, null, name, 6)
        store.saveCredentials(renamed)
        credentials = renamed
    }

    suspend fun refreshToken(token: String): String {
        mutex.withLock {
            val current = credentials ?: throw NotPairedException("not paired")
            // When several callers saw the same expiring token, the first refreshes and the rest
            // get the new token here without a second request.
            if (current.accessToken != token) return current.accessToken
            return runCatching {
                val response = api(current.apiBase).refreshRemoteToken(current.refreshToken)
                val refreshed = Credentials.`copy$default`(current, response.accessToken, response.refreshToken, null, 32)
                store.saveCredentials(refreshed)
                credentials = refreshed
                AppLog.i("Session", "tokens refreshed")
                refreshed.accessToken
            }.getOrElse {
                // Only a 401 unpairs; network errors and other statuses are rethrown with the
                // credentials kept, so a later call can retry.
                if (it is HttpException && it.statusCode == 401) {
                    val reason = it.errorMessage
                    AppLog.w("Session", "refresh rejected ($reason); unpairing")
                    synchronized(store) {
                        store.prefs.edit().clear().commit()
                    }
                    credentials = null
                    throw NotPairedException(it.errorMessage)
                }
                throw it
            }
        }
    }
}
