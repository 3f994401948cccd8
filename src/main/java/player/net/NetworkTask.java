/*
 * Runs one blocking HTTP exchange against client.apiBase with client.http and chooses the request
 * by kind: polling a pairing, fetching the manifest, fetching widget data, or uploading a
 * gzip-compressed play batch. The meaning of token and payload changes with kind. The token is
 * either a URL path segment or the bearer token, and the payload is a bearer token, an ETag or a
 * PlayBatch. Each branch closes its response whether it returns or throws, and failing statuses
 * become exceptions built by HttpErrors.httpException. As a Function0 it can be handed to a runner
 * such as RunContinuation, which calls invoke().
 */
package player.net;

import app.util.HttpErrors;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkTask implements Function0 {
    /**
     * The String constructor stores whatever kind it is given; only the PlayBatch constructor
     * fixes it at 3.
     */
    public final int kind;
    public final ApiClient client;
    public final Object payload;
    public final String token;

    /**
     * payload is a String here, so kind should be 0, 1 or 2; any other kind reaches the upload
     * branch, whose PlayBatch cast needs the other constructor.
     */
    public NetworkTask(ApiClient client, String token, String payload, int kind) {
        this.kind = kind;
        this.client = client;
        this.token = token;
        this.payload = payload;
    }

    // kind 0: poll a pairing, 1: fetch the manifest, 2: fetch widget data, otherwise: upload a play batch
    @Override
    public final Object invoke() {
        try {
            String token = this.token;
            ApiClient client = this.client;
            Object payload = this.payload;
            switch (kind) {
                case 0: {
                    Request.Builder builder = new Request.Builder();
                    // For kind 0 the token is the pairing segment of the URL and payload is the
                    // bearer token; for example, token abc gives apiBase + "/pair/abc".
                    builder.url(client.apiBase + "/pair/" + token);
                    builder.addHeader("Authorization", "Bearer " + (String) payload);
                    Request request = builder.build();
                    OkHttpClient http = client.http;
                    Response response = http.newCall(request).execute();
                    PairPollResponse pollResponse;
                    try {
                        int status = response.code();
                        // 200 means the pairing is confirmed, and the body decodes into a
                        // PairPollResponse.
                        if (status == 200) {
                            Json json = JsonFormat.format;
                            KSerializer serializer = PairPollResponse.Companion.serializer();
                            ResponseBody body = response.body();
                            // checkNotNull throws if OkHttp reports no body, rather than passing
                            // null on to decoding.
                            Intrinsics.checkNotNull(body);
                            pollResponse = (PairPollResponse) json.decodeFromString(serializer, body.string());
                        } else if (status != 202) {
                            // 404 and 410 both become PairingExpiredException, which lets callers
                            // catch an ended pairing separately from other HTTP failures.
                            if (status == 404 || status == 410) {
                                throw new PairingExpiredException("pairing expired");
                            }
                            throw HttpErrors.httpException(response);
                        } else {
                            // pairing not confirmed yet
                            pollResponse = null;
                        }
                    } catch (Throwable failure) {
                        // Rethrowing inside a second try lets closeFinally close the response with
                        // the original failure as cause, attaching any close error to it as
                        // suppressed, before the failure propagates.
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(response, failure);
                            throw rethrown;
                        }
                    }
                    // Success path: the body has already been fully read by string(), so the
                    // response is closed with no cause.
                    CloseableKt.closeFinally(response, null);
                    return pollResponse;
                }
                case 1: {
                    Request.Builder builder = new Request.Builder();
                    // For kind 1 the token is the bearer token and payload is the ETag of the
                    // manifest already held, or null or empty when none is held.
                    builder.url(client.apiBase + "/manifest");
                    builder.addHeader("Authorization", "Bearer " + token);
                    String etag = (String) payload;
                    if (etag != null && etag.length() != 0) {
                        // The ETag is wrapped in double quotes, so v7 is sent as "v7" in
                        // If-None-Match; a null or empty ETag sends no header and the request is
                        // unconditional.
                        builder.addHeader("If-None-Match", "\"" + etag + "\"");
                    }
                    Request request = builder.build();
                    OkHttpClient http = client.http;
                    Response response = http.newCall(request).execute();
                    String manifest;
                    try {
                        // 304 Not Modified returns null, meaning the held manifest is still
                        // current; any other success returns the raw body text without decoding
                        // it.
                        if (response.code() == 304) {
                            manifest = null;
                        } else {
                            if (!response.isSuccessful()) {
                                throw HttpErrors.httpException(response);
                            }
                            ResponseBody body = response.body();
                            Intrinsics.checkNotNull(body);
                            manifest = body.string();
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(response, failure);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(response, null);
                    return manifest;
                }
                case 2: {
                    Request.Builder builder = new Request.Builder();
                    // For kind 2 the token is the widget path segment and payload is the bearer
                    // token; the body comes back as raw text.
                    builder.url(client.apiBase + "/widgets/" + token + "/data");
                    builder.addHeader("Authorization", "Bearer " + (String) payload);
                    Request request = builder.build();
                    OkHttpClient http = client.http;
                    Response response = http.newCall(request).execute();
                    String widgetData;
                    try {
                        if (!response.isSuccessful()) {
                            throw HttpErrors.httpException(response);
                        }
                        ResponseBody body = response.body();
                        Intrinsics.checkNotNull(body);
                        widgetData = body.string();
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(response, failure);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(response, null);
                    return widgetData;
                }
                default: {
                    Json json = JsonFormat.format;
                    // Upload branch: payload must be a PlayBatch, which is encoded to JSON and
                    // then to UTF-8 bytes before compression.
                    byte[] bytes = json.encodeToString(PlayBatch.Companion.serializer(), (PlayBatch) payload).getBytes(Charsets.UTF_8);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    OutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    try {
                        gzipOutputStream.write(bytes);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(gzipOutputStream, failure);
                            throw rethrown;
                        }
                    }
                    // The gzip stream must be closed before toByteArray(), since closing writes
                    // the final block and trailer; reading the buffer earlier would give truncated
                    // data.
                    CloseableKt.closeFinally(gzipOutputStream, null);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Request.Builder builder = new Request.Builder();
                    builder.url(client.apiBase + "/pop");
                    builder.addHeader("Authorization", "Bearer " + token);
                    // Content-Encoding tells the server the body is gzip, while the media type
                    // stays ApiClient.jsonType.
                    builder.addHeader("Content-Encoding", "gzip");
                    builder.method("POST", RequestBody.create(byteArray, ApiClient.jsonType));
                    Request request = builder.build();
                    OkHttpClient http = client.http;
                    Response response = http.newCall(request).execute();
                    PlayBatchResponse playBatchResponse;
                    try {
                        if (!response.isSuccessful()) {
                            throw HttpErrors.httpException(response);
                        }
                        KSerializer serializer = PlayBatchResponse.Companion.serializer();
                        ResponseBody body = response.body();
                        Intrinsics.checkNotNull(body);
                        // The same Json instance that encoded the batch decodes the
                        // PlayBatchResponse.
                        playBatchResponse = (PlayBatchResponse) json.decodeFromString(serializer, body.string());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(response, failure);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(response, null);
                    return playBatchResponse;
                }
            }
        } catch (Throwable thrown) {
            // rethrowChecked rethrows every failure unchanged, including checked IOExceptions such
            // as PairingExpiredException, even though invoke() declares none.
            throw rethrowChecked(thrown);
        }
    }

    /**
     * Play batch constructor: kind is fixed at 3, so invoke() takes the upload branch.
     */
    public NetworkTask(PlayBatch batch, ApiClient client, String token) {
        this.kind = 3;
        this.payload = batch;
        this.client = client;
        this.token = token;
    }

    /**
     * Type erasure makes the cast to T perform no check, so the original throwable escapes as
     * itself; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
