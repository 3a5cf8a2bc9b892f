/*
 * Runs a blocking HTTP call through one shared OkHttp client, copied per request with that
 * request's timeouts in seconds. Caller headers are set after the fixed User-Agent, so a
 * "User-Agent" entry replaces it.
 */
package net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends an IRequest on the calling thread and hands the body to the handler. When the request
 * fails, the handler is not called.
 */
public class RequestExecutor {
    private static final OkHttpClient client = new OkHttpClient();

    public static void execute(IRequest request, IResponseHandler handler) {
        // newBuilder keeps the base client's connection pool and dispatcher, so per-request
        // timeouts do not create separate pools.
        OkHttpClient httpClient = client.newBuilder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(request.getUrl()).header("User-Agent", "Android");
        HashMap<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (request.getMethod() == HttpMethod.POST) {
            RequestBody body = request.getBody();
            // OkHttp needs a body for POST, so a missing one is sent as an empty body with no
            // content type.
            builder.post(body != null ? body : RequestBody.create(new byte[0], null));
        } else {
            builder.get();
        }
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            // The body is read fully before try-with-resources closes the response; a missing body
            // reaches the handler as null.
            handler.onResponse(response.body() != null ? response.body().bytes() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
