/*
 * Runs one blocking HTTP exchange through the OkHttpClient held by an ApiClient, as a no-argument
 * function whose three shared fields mean different things in each mode. The first constructor
 * prepares a GET to the client's apiBase plus a path and decodes the reply with JsonFormat.format.
 * The second prepares an upload whose URL, method and extra headers come from a
 * PlayerUploadResponse. Both branches close the response before returning or rethrowing, and any
 * throwable leaves invoke unchanged through sneakyThrow.
 */
package player.net;

import app.util.HttpErrors;
import java.util.Map;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP call run as a lambda. Mode 0 is an authenticated GET whose JSON body is decoded with the given
 * serializer (a 204 gives null); mode 1 sends raw bytes to an upload target.
 */
public final class ApiCall implements Function0 {
   /**
    * Chooses the branch in invoke: 0 runs the GET and any other value runs the upload; the two
    * constructors only ever set 0 or 1.
    */
   public final int mode;
   public final Object credential; // bearer token in mode 0, upload target in mode 1
   public final Object payload; // response deserializer in mode 0, request bytes in mode 1
   public final String path; // request path in mode 0, content type in mode 1
   public final ApiClient client;

   public ApiCall(ApiClient client, String path, String credential, KSerializer deserializer) {
      this.mode = 0;
      this.client = client;
      this.path = path;
      this.credential = credential;
      this.payload = deserializer;
   }

   public ApiCall(PlayerUploadResponse upload, byte[] payload, String contentType, ApiClient client) {
      this.mode = 1;
      this.credential = upload;
      this.payload = payload;
      this.path = contentType;
      this.client = client;
   }

   @Override
   public final Object invoke() {
      try {
         switch (mode) {
         case 0: {
            KSerializer deserializer = (KSerializer)this.payload;
            Request.Builder builder = new Request.Builder();
            // The URL is plain concatenation with no separator added, so a base X and a path /me
            // give X/me.
            builder.url(client.apiBase + path);
            builder.addHeader("Authorization", "Bearer " + (String)credential);
            Request request = builder.build();
            OkHttpClient http = client.http;
            Response response = http.newCall(request).execute();
            Object result;
            try {
               // The 204 check comes before isSuccessful, so a 204 returns null without reading or
               // decoding any body.
               if (response.code() == 204) {
                  result = null;
               } else {
                  if (!response.isSuccessful()) {
                     // Any other non-2xx status becomes the exception HttpErrors builds from the
                     // response; the catch below still closes the response before it propagates.
                     throw HttpErrors.httpException(response);
                  }
                  ResponseBody body = response.body();
                  // checkNotNull throws if the response carries no body object, before string() is
                  // called on it.
                  Intrinsics.checkNotNull(body);
                  result = JsonFormat.format.decodeFromString(deserializer, body.string());
               }
            } catch (Throwable e) {
               // closeFinally closes the response and adds any close failure to e as suppressed,
               // so e is the error that propagates.
               CloseableKt.closeFinally(response, e);
               throw e;
            }
            // The body has already been read fully into a string, so the response can be closed
            // before the decoded result is returned.
            CloseableKt.closeFinally(response, null);
            return result;
         }
         default: {
            Request.Builder builder = new Request.Builder();
            PlayerUploadResponse upload = (PlayerUploadResponse)credential;
            builder.url(upload.uploadUrl);
            // MediaType.get parses the content type string and throws on a malformed value before
            // any request is sent.
            MediaType contentType = MediaType.get(path);
            byte[] bytes = (byte[])this.payload;
            // The whole array is sent, from offset 0 for bytes.length bytes.
            RequestBody body = RequestBody.create(bytes, contentType, 0, bytes.length);
            // The HTTP verb is taken from the upload description, not fixed here.
            builder.method(upload.method, body);
            // Headers are appended with addHeader, so they add to any value of the same name
            // rather than replace it.
            for (Map.Entry<String, String> entry : ((Map<String, String>) upload.headers).entrySet()) {
               builder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = builder.build();
            OkHttpClient http = client.http;
            Response response = http.newCall(request).execute();
            try {
               if (!response.isSuccessful()) {
                  throw HttpErrors.httpException(response);
               }
            } catch (Throwable e) {
               CloseableKt.closeFinally(response, e);
               throw e;
            }
            CloseableKt.closeFinally(response, null);
            // The upload has no body to decode, so success returns Kotlin's Unit.
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable t) {
         // Checked exceptions such as IOException from execute pass through unwrapped, since
         // Function0.invoke declares none.
         throw sneakyThrow(t);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so thrown is rethrown as it is; the RuntimeException return type
      // only lets callers write throw in front of the call.
      throw (T)thrown;
   }
}
