package player.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.os.Build
import app.util.HttpErrors

class ApiClient(@JvmField val http: OkHttpClient, @JvmField val apiBase: String) {
    /**
     * Blocking OkHttp calls run on the IO dispatcher so suspending callers never block their own
     * thread.
     */
    suspend fun <T> execute(call: () -> T): T = withContext(Dispatchers.IO) { call() }

    /** The pairing's state: null while it waits for confirmation; PairingExpiredException once it is gone. */
    suspend fun pollPairing(pairingId: String, pollToken: String): PairPollResponse? =
        execute(NetworkTask(this, pairingId, pollToken, 0)) as PairPollResponse?

    /** The manifest's JSON text, or null when the version sent is still current. */
    suspend fun fetchManifest(token: String, version: String?): String? =
        execute(NetworkTask(this, token, version, 1)) as String?

    /** The newest release of the channel that this device's SDK level and ABI can install. */
    suspend fun fetchRelease(token: String?, channel: String): PlayerRelease =
        latestRelease(token, channel, Build.VERSION.SDK_INT, Build.SUPPORTED_ABIS[0])

    suspend fun startPairing(device: DeviceInfo): PairStartResponse = execute(
        PostCall(this, "/pair/start", PairStartRequest.serializer(), PairStartRequest(device), null, PairStartResponse.serializer())
    )

    suspend fun refreshRemoteToken(refreshToken: String): TokenRefreshResponse = execute(
        PostCall(this, "/token/refresh", TokenRefreshRequest.serializer(), TokenRefreshRequest(refreshToken), null, TokenRefreshResponse.serializer())
    )

    suspend fun latestRelease(token: String?, channel: String, sdkInt: Int, abi: String): PlayerRelease {
        // Query values are inserted without URL encoding, so channel and abi must already be
        // URL-safe.
        val path = "/releases/latest?channel=$channel&sdk_int=$sdkInt&abi=$abi&build=5"
        return execute(GetCall(this, path, token, PlayerRelease.serializer()))
    }

    suspend fun downloadRelease(token: String?, version: String): PlayerRelease =
        execute(GetCall(this, "/releases/$version", token, PlayerRelease.serializer()))

    /**
     * A GET request as a callable: a non-null token adds a Bearer header, and the JSON body is
     * decoded with the given serializer.
     */
    private class GetCall<T>(
        private val api: ApiClient,
        private val path: String,
        private val token: String?,
        private val load: KSerializer<T>,
    ) : () -> T {
        override fun invoke(): T {
            val request = Request.Builder().url(api.apiBase + path)
            if (token != null) request.addHeader("Authorization", "Bearer $token")
            api.http.newCall(request.build()).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) {
                    // The error body is decoded as ErrorResponse while the exception is built; a
                    // body that is not JSON, such as a gateway's error page, leaves it null.
                    throw HttpErrors.httpException(response.code, body)
                }
                return JsonFormat.format.decodeFromString(load, body)
            }
        }
    }

    companion object {
        /**
         * The POST counterpart of GetCall: the request object is JSON-encoded as the body and sent
         * with an optional Bearer header.
         */
        private class PostCall<T, R>(
        private val api: ApiClient,
        private val path: String,
        private val requestSerializer: KSerializer<T>,
        private val request: T,
        private val token: String?,
        private val responseSerializer: KSerializer<R>,
    ) : () -> R {
        override fun invoke(): R {
            val builder = Request.Builder().url(api.apiBase + path).post(JsonFormat.format.encodeToString(requestSerializer, request).toRequestBody(jsonType))
            if (token != null) builder.addHeader("Authorization", "Bearer $token")
            api.http.newCall(builder.build()).execute().use {
                val body = it.body.string()
                if (!it.isSuccessful) {
                    throw HttpErrors.httpException(it.code, body)
                }
                return JsonFormat.format.decodeFromString(responseSerializer, body)
            }
        }
    }

    /**
     * Media type used for every POST body.
     */
    @JvmField val jsonType = "application/json".toMediaType()
    }
}
