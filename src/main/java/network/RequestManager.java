/*
 * Turns a RequestBuilder into one asynchronous OkHttp call and its reply back into per-command
 * callbacks. execute signs the params, chooses query or form encoding, files the call under the
 * request's tag and enqueues it. Both OkHttp outcomes pass through deliver, which unfiles the call
 * on the main thread, drops cancelled calls and hands the body to handleBody. cancel removes a
 * tag's calls and cancels them, so their replies stop at deliver.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import api.RequestBuilder;
import callback.ResponseCallback;
import listener.JsonResultListener;
import listener.RequestLifecycleListener;
import listener.RequestStartListener;
import listener.RequestStateListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.SignedParams;

/**
 * Sends requests built by RequestBuilder: all commands of one request go out together as the
 * signed "params" array with the common params, and each item of the JSON array that comes back
 * goes to the callback of its cmd. Callbacks and listeners run on the main thread.
 */
public class RequestManager {
    private static final String NETWORK_ERROR = "网络连接异常，请稍后重试";
    private static final String REQUEST_FAILED = "网络请求失败";
    /**
     * Created lazily under the class lock in getInstance, so every caller shares one client,
     * handler and tag table.
     */
    private static RequestManager instance;

    /**
     * Fixed timeouts for every request sent here; no per-request timeout is read in this class.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Calls still in flight, per request tag; guarded by its own monitor because execute and
     * cancel may run on any thread while deliver edits it on the main thread.
     */
    private final HashMap<Object, List<Call>> callsByTag = new HashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * The main-thread handler that replies are delivered on.
     */
    public Handler getHandler() {
        return handler;
    }

    public void enqueue(RequestBuilder request) {
        execute(request);
    }

    public void send(RequestBuilder request) {
        execute(request);
    }

    /**
     * Tells the listener the request starts, then sends it without waiting for the reply.
     */
    public void execute(final RequestBuilder request) {
        RequestStartListener listener = request.getRequestListener();
        if (listener != null) {
            // Runs on the calling thread before anything is built, so onRequestStart always comes
            // before the failed or finish callbacks.
            listener.onRequestStart();
        }

        LinkedHashMap<String, Object> fields = SignedParams.buildSignedParams(request.getParams());
        Request.Builder builder = new Request.Builder().header("User-Agent", "Android");
        // Three cases: with a body, the body is posted and the signed fields go in the query; GET
        // without a body puts the fields in the query and sends a plain GET; anything else posts
        // the fields as a url-encoded form.
        if (request.getBody() != null || request.getMethod() == net.HttpMethod.GET) {
            // The body is the upload itself, so the signed fields travel in the query.
            HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                // String.valueOf turns a null value into the text "null" instead of dropping the
                // field.
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(url.build());
            if (request.getBody() != null) {
                builder.post(request.getBody());
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(request.getUrl()).post(form.build());
        }

        final Call call = client.newCall(builder.build());
        final Object tag = request.getTag();
        // A null tag leaves the call untracked, so cancel cannot reach it.
        if (tag != null) {
            synchronized (callsByTag) {
                List<Call> calls = callsByTag.get(tag);
                if (calls == null) {
                    calls = new ArrayList<>();
                    callsByTag.put(tag, calls);
                }
                calls.add(call);
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A transport failure is delivered as a null body, which handleBody reports with
                // the network-error text.
                deliver(request, call, tag, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body = null;
                try {
                    // string() reads the whole body; a read error leaves body null, and finally
                    // closes the response either way.
                    body = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                deliver(request, call, tag, body);
            }
        });
    }

    /**
     * Drops every request set with this tag: it is cancelled and none of its callbacks run.
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> calls;
        synchronized (callsByTag) {
            calls = callsByTag.remove(tag);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    private void deliver(final RequestBuilder request, final Call call, final Object tag, final String body) {
        // Posting to the main looper moves the tag bookkeeping and every callback onto the main
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (tag != null) {
                    synchronized (callsByTag) {
                        List<Call> calls = callsByTag.get(tag);
                        if (calls != null) {
                            // An emptied list is removed so finished tags do not stay in the
                            // table.
                            calls.remove(call);
                            if (calls.isEmpty()) {
                                callsByTag.remove(tag);
                            }
                        }
                    }
                }
                // A cancelled call never reaches handleBody, so a cancelled request sees
                // onRequestStart but neither callbacks nor finish listeners.
                if (call.isCanceled()) {
                    return;
                }
                handleBody(request, body);
            }
        });
    }

    /**
     * A JSON array is one item per command, routed by cmd: code 1 hands the parsed data to
     * onSuccess, 200011 (token invalid or expired) goes to onTokenError and ends the routing, any
     * other code goes to onFailure with the item's message. Anything else (no reply, an error
     * object "{...}") goes to onError of every callback.
     */
    void handleBody(RequestBuilder request, String body) {
        RequestStartListener listener = request.getRequestListener();
        String error = null;
        JSONArray items = null;
        // Example: a null or empty body gives the network-error text; {"message":"x"} gives error
        // "x"; {} gives the request-failed text; a body starting with "[" is parsed as the item
        // array.
        if (TextUtils.isEmpty(body)) {
            error = NETWORK_ERROR;
        } else if (body.startsWith("{")) {
            try {
                error = new JSONObject(body).optString("message", REQUEST_FAILED);
            } catch (Exception e) {
                error = REQUEST_FAILED;
            }
        } else {
            try {
                items = new JSONArray(body);
            } catch (Exception e) {
                error = REQUEST_FAILED;
            }
        }

        // A reply that is not an item array fails the whole request: every registered callback
        // gets onError with the same text, whatever its cmd.
        if (items == null) {
            if (listener != null) {
                listener.onRequestFailed();
            }
            for (ResponseCallback<?> callback : request.getCallbacks().values()) {
                callback.onError(error);
            }
        } else {
            JsonResultListener jsonListener = request.getJsonListener();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // optInt yields 0 for a missing cmd or code, so such an item goes to a callback
                // registered under cmd 0, and code 0 sends it to onFailure.
                int cmd = item.optInt("cmd");
                int code = item.optInt("code");
                String message = item.optString("message");
                // The JSON listener sees every object item, including ones with no callback and
                // the token-error item, before routing.
                if (jsonListener != null) {
                    jsonListener.onResult(cmd, item);
                    jsonListener.onJsonResult(cmd, item);
                }
                ResponseCallback<?> callback = request.getCallbacks().get(cmd);
                if (code == 200011) {
                    if (callback != null) {
                        callback.onTokenError(message);
                    }
                    // break ends the loop: items after a token error are not delivered, yet the
                    // finish listeners below still run.
                    break;
                }
                if (callback == null) {
                    continue;
                }
                if (code == 1) {
                    // Example: {"cmd":10101,"code":1,"message":"ok","data":{...}} goes to the
                    // callback for 10101, with data passed as its JSON text.
                    onSuccess(callback, item.optString("data"), message);
                } else {
                    callback.onFailure(message);
                }
            }
        }

        // Runs after every outcome of handleBody: onRequestFinish first, then onRequestEnd and
        // onRequestFinished by listener type; a lifecycle listener, being also a state listener,
        // gets all three.
        if (listener != null) {
            listener.onRequestFinish();
            if (listener instanceof RequestStateListener) {
                ((RequestStateListener) listener).onRequestEnd();
            }
            if (listener instanceof RequestLifecycleListener) {
                ((RequestLifecycleListener) listener).onRequestFinished();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void onSuccess(ResponseCallback<T> callback, String data, String message) {
        T value;
        try {
            Type type = callback.dataType();
            // A null or String data type hands the raw data text through unchanged; any other type
            // goes through Gson.
            if (type == null || type == String.class) {
                value = (T) data;
            } else {
                value = gson.fromJson(data, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure becomes onError with the request-failed text instead of onSuccess,
            // and handleBody moves on to the next item.
            callback.onError(REQUEST_FAILED);
            return;
        }
        callback.onSuccess(value, message);
    }
}
