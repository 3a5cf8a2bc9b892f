package net;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * One request that RequestExecutor sends: where to, how, and with what timeouts (seconds).
 */
public interface IRequest {
    String getUrl();

    int getMethod();

    int getReadTimeout();

    int getConnectTimeout();

    HashMap<String, String> getHeaders();

    RequestBody getBody();
}
