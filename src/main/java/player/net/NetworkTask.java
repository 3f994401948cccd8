package player.net;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One unit of network work, chosen by kind; the payload type depends on kind: a bearer string for
 * 0 and 2, an etag string for 1, a PlayBatch otherwise.
 */
public final class NetworkTask implements e3.a_2 {
    public final int kind;
    public final ApiClient client;
    public final Object payload;
    public final String token;

    /**
     * This constructor takes a String payload, so it serves kinds 0 to 2; play batches go through
     * the other constructor.
     */
    public NetworkTask(ApiClient client, String token, String payload, int kind) {
        this.kind = kind;
        this.client = client;
        this.token = token;
        this.payload = payload;
    }

    // kind 0: poll a pairing, 1: fetch the manifest, 2: fetch widget data, otherwise: upload a play batch
    @Override
    public final Object a() {
        // Every Throwable, checked or not, leaves through rethrowChecked unchanged, so callers see
        // the original IOException types.
        try {
            String token = this.token;
            ApiClient client = this.client;
            Object payload = this.payload;
            switch (kind) {
                case 0: {
                    I3.t_2 builder = new I3.t_2();
                    // For kind 0 the token field is the pairing id in the path, and the payload is
                    // the bearer credential.
                    builder.j(client.apiBase + "/pair/" + token);
                    builder.f("Authorization", "Bearer " + (String) payload);
                    I3.u_2 request = builder.c();
                    I3.r_2 http = client.http;
                    I3.x_2 response = new M3.i_2(http, request, false).e();
                    PairPollResponse pollResponse;
                    try {
                        int status = response.l;
                        // 200 carries the result, 202 yields null to mean "keep polling", 404 and
                        // 410 end pairing, and any other status throws.
                        if (status == 200) {
                            F3.c_2 json = JsonFormat.format;
                            A3.a_2 serializer = PairPollResponse.Companion.serializer();
                            I3.y_2 body = response.o;
                            f3.h_2.b(body);
                            pollResponse = (PairPollResponse) json.b(serializer, body.d());
                        } else if (status != 202) {
                            // Both statuses map to PairingExpiredException so a caller can stop
                            // polling instead of retrying.
                            if (status == 404 || status == 410) {
                                throw new PairingExpiredException("pairing expired");
                            }
                            I3.p_2 jsonType = ApiClient.jsonType;
                            throw o.w_2.k(response);
                        } else {
                            // pairing not confirmed yet
                            pollResponse = null;
                        }
                    } catch (Throwable failure) {
                        // The response is closed with the failure attached before the same
                        // throwable is rethrown; the success path closes it with null afterwards.
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            Q3.l_2.P(response, failure);
                            throw rethrown;
                        }
                    }
                    Q3.l_2.P(response, null);
                    return pollResponse;
                }
                case 1: {
                    I3.t_2 builder = new I3.t_2();
                    builder.j(client.apiBase + "/manifest");
                    builder.f("Authorization", "Bearer " + token);
                    String etag = (String) payload;
                    // A null or empty etag sends no If-None-Match, so the server always returns a
                    // full body.
                    if (etag != null && etag.length() != 0) {
                        // The etag is wrapped in quotes here, so callers must pass it bare;
                        // passing it already quoted would double the quotes.
                        builder.f("If-None-Match", "\"" + etag + "\"");
                    }
                    I3.u_2 request = builder.c();
                    I3.r_2 http = client.http;
                    I3.x_2 response = new M3.i_2(http, request, false).e();
                    String manifest;
                    try {
                        // 304 means the cached manifest is still current and is reported as null,
                        // distinct from an empty body.
                        if (response.l == 304) {
                            manifest = null;
                        } else {
                            if (!response.b()) {
                                I3.p_2 jsonType = ApiClient.jsonType;
                                throw o.w_2.k(response);
                            }
                            I3.y_2 body = response.o;
                            f3.h_2.b(body);
                            manifest = body.d();
                        }
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            Q3.l_2.P(response, failure);
                            throw rethrown;
                        }
                    }
                    Q3.l_2.P(response, null);
                    return manifest;
                }
                case 2: {
                    I3.t_2 builder = new I3.t_2();
                    // For kind 2 the token field names the widget in the path and the payload is
                    // the bearer credential.
                    builder.j(client.apiBase + "/widgets/" + token + "/data");
                    builder.f("Authorization", "Bearer " + (String) payload);
                    I3.u_2 request = builder.c();
                    I3.r_2 http = client.http;
                    I3.x_2 response = new M3.i_2(http, request, false).e();
                    String widgetData;
                    try {
                        if (!response.b()) {
                            I3.p_2 jsonType = ApiClient.jsonType;
                            throw o.w_2.k(response);
                        }
                        I3.y_2 body = response.o;
                        f3.h_2.b(body);
                        widgetData = body.d();
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            Q3.l_2.P(response, failure);
                            throw rethrown;
                        }
                    }
                    Q3.l_2.P(response, null);
                    return widgetData;
                }
                default: {
                    F3.c_2 json = JsonFormat.format;
                    // The batch is serialized to JSON and gzip compressed before sending, matching
                    // the Content-Encoding header set below.
                    byte[] bytes = json.c(PlayBatch.Companion.serializer(), (PlayBatch) payload).getBytes(n3.a_2.a);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    OutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    try {
                        gzipOutputStream.write(bytes);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            Q3.l_2.P(gzipOutputStream, failure);
                            throw rethrown;
                        }
                    }
                    // The gzip stream must be closed before toByteArray, since closing writes the
                    // trailer; reading earlier gives a truncated archive.
                    Q3.l_2.P(gzipOutputStream, null);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    I3.t_2 builder = new I3.t_2();
                    builder.j(client.apiBase + "/pop");
                    builder.f("Authorization", "Bearer " + token);
                    builder.f("Content-Encoding", "gzip");
                    f3.h_2.b(byteArray);
                    int length = byteArray.length;
                    J3.b_2.c(byteArray.length, 0, length);
                    // The body keeps the JSON media type; only the encoding header says it is
                    // gzip.
                    builder.i("POST", new I3.v_2(ApiClient.jsonType, length, byteArray, 0));
                    I3.u_2 request = builder.c();
                    I3.r_2 http = client.http;
                    I3.x_2 response = new M3.i_2(http, request, false).e();
                    PlayBatchResponse playBatchResponse;
                    try {
                        if (!response.b()) {
                            throw o.w_2.k(response);
                        }
                        A3.a_2 serializer = PlayBatchResponse.Companion.serializer();
                        I3.y_2 body = response.o;
                        f3.h_2.b(body);
                        playBatchResponse = (PlayBatchResponse) json.b(serializer, body.d());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } catch (Throwable rethrown) {
                            Q3.l_2.P(response, failure);
                            throw rethrown;
                        }
                    }
                    Q3.l_2.P(response, null);
                    return playBatchResponse;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowChecked(thrown);
        }
    }

    /**
     * Play batch constructor: kind is fixed at 3, so a() takes the upload branch.
     */
    public NetworkTask(PlayBatch batch, ApiClient client, String token) {
        this.kind = 3;
        this.payload = batch;
        this.client = client;
        this.token = token;
    }

    /**
     * Generic trick that throws a checked Throwable without declaring it; the return type only
     * lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
