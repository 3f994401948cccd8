/*
 * Performs one blocking JSON POST to client.apiBase plus a path. The body is encoded with one
 * given serializer, and a successful response is decoded with another. A bearer token is optional.
 * The response is closed on every path, and failures, including checked IO errors, propagate
 * unchanged from invoke().
 */
package player.net;

import app.util.HttpErrors;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PostRequest implements Function0 {
    public final ApiClient client;
    public final Object body;
    public final KSerializer requestSerializer;
    public final String path;
    public final KSerializer responseSerializer;
    public final String token;

    public PostRequest(ApiClient client, String path, KSerializer requestSerializer, Object body, String token, KSerializer responseSerializer) {
        this.client = client;
        this.path = path;
        this.requestSerializer = requestSerializer;
        this.body = body;
        this.token = token;
        this.responseSerializer = responseSerializer;
    }

    @Override
    public final Object invoke() {
        try {
            KSerializer responseSerializer = this.responseSerializer;
            Request.Builder builder = new Request.Builder();
            ApiClient client = this.client;
            // path is appended with no separator, so it supplies any slash needed; for example,
            // "/pair" gives apiBase + "/pair".
            builder.url(client.apiBase + this.path);
            Json json = JsonFormat.format;
            Object body = this.body;
            String encoded = json.encodeToString(this.requestSerializer, body);
            // The encoded string is sent with ApiClient.jsonType as its media type.
            builder.method("POST", RequestBody.create(encoded, ApiClient.jsonType));
            String token = this.token;
            // A null token omits the Authorization header, for calls that carry no credentials.
            if (token != null) {
                builder.addHeader("Authorization", "Bearer " + token);
            }
            Request request = builder.build();
            OkHttpClient http = client.http;
            Response response = http.newCall(request).execute();
            Object result;
            try {
                // Non-2xx statuses never reach decoding; the exception from
                // HttpErrors.httpException is thrown instead, after closeFinally closes the
                // response.
                if (!response.isSuccessful()) {
                    throw HttpErrors.httpException(response);
                }
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                // The body is decoded with the shared Json format into whatever type
                // responseSerializer describes.
                result = json.decodeFromString(responseSerializer, responseBody.string());
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(response, failure);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Throwable thrown) {
            throw rethrowChecked(thrown);
        }
    }

    /**
     * Erasure leaves the cast to T unchecked, so the original throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
