package player.net;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Generic JSON POST: encodes body with requestSerializer, sends to apiBase plus path, decodes the
 * reply with responseSerializer.
 */
public final class PostRequest implements e3.a_2 {
    public final ApiClient client;
    public final Object body;
    public final A3.a_2 requestSerializer;
    public final String path;
    public final A3.a_2 responseSerializer;
    public final String token;

    public PostRequest(ApiClient client, String path, A3.a_2 requestSerializer, Object body, String token, A3.a_2 responseSerializer) {
        this.client = client;
        this.path = path;
        this.requestSerializer = requestSerializer;
        this.body = body;
        this.token = token;
        this.responseSerializer = responseSerializer;
    }

    @Override
    public final Object a() {
        try {
            A3.a_2 responseSerializer = this.responseSerializer;
            I3.t_2 builder = new I3.t_2();
            ApiClient client = this.client;
            builder.j(client.apiBase + this.path);
            F3.c_2 json = JsonFormat.format;
            Object body = this.body;
            String encoded = json.c(this.requestSerializer, body);
            Charset charset = n3.a_2.a;
            I3.p_2 mediaType = ApiClient.jsonType;
            // If the media type declares no charset, utf-8 is appended and the body is encoded
            // with the default charset; a declared charset is used for encoding instead.
            if (mediaType != null) {
                Pattern pattern = I3.p_2.c;
                Charset declaredCharset = mediaType.a(null);
                if (declaredCharset == null) {
                    String withCharset = mediaType + "; charset=utf-8";
                    mediaType = null;
                    try {
                        mediaType = Q3.l_2.Y(withCharset);
                    } catch (IllegalArgumentException e) {
                        // unparsable media type: the body is sent without one
                    }
                } else {
                    charset = declaredCharset;
                }
            }
            byte[] bytes = encoded.getBytes(charset);
            int length = bytes.length;
            J3.b_2.c(bytes.length, 0, length);
            builder.i("POST", new I3.v_2(mediaType, length, bytes, 0));
            String token = this.token;
            // A null token sends the request with no Authorization header.
            if (token != null) {
                builder.f("Authorization", "Bearer " + token);
            }
            I3.u_2 request = builder.c();
            I3.r_2 http = client.http;
            I3.x_2 response = new M3.i_2(http, request, false).e();
            Object result;
            try {
                // Any non-success status throws before the body is read; the response is closed
                // either way.
                if (!response.b()) {
                    I3.p_2 jsonType = ApiClient.jsonType;
                    throw o.w_2.k(response);
                }
                I3.y_2 responseBody = response.o;
                f3.h_2.b(responseBody);
                result = json.b(responseSerializer, responseBody.d());
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    Q3.l_2.P(response, failure);
                    throw rethrown;
                }
            }
            Q3.l_2.P(response, null);
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw rethrowChecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
