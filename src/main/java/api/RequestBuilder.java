/*
 * Collects everything one request needs through chained setters, many of which are aliases that
 * forward to a single setter. Commands are added in order, and each is a params map. Callbacks are
 * kept separately, keyed by cmd, so each reply item can be matched to its callback. build()
 * returns the same instance, unchecked, and RequestManager reads the result through the getters.
 */
package api;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import callback.ResponseCallback;
import listener.JsonResultListener;
import listener.RequestStartListener;
import model.RequestItem;
import net.HttpMethod;
import okhttp3.RequestBody;

/**
 * Describes one request: the commands it carries (one params map each), the callback for each
 * cmd's reply item, where it goes and who listens. Setters are chained and build() ends the chain;
 * RequestManager sends the result.
 */
public class RequestBuilder {
    private Context context;
    private Object tag;
    private String url;
    /**
     * POST unless setMethod changes it.
     */
    private int method = HttpMethod.POST;
    private RequestBody body;
    /**
     * Commands are sent in the order they were added; adding the same map twice sends it twice.
     */
    private final ArrayList<LinkedHashMap<String, Object>> params = new ArrayList<>();
    /**
     * One callback per cmd. The LinkedHashMap keeps insertion order, and a repeated cmd keeps its
     * first position while taking the new value.
     */
    private final LinkedHashMap<Integer, ResponseCallback<?>> callbacks = new LinkedHashMap<>();
    private RequestStartListener requestListener;
    private JsonResultListener jsonListener;

    public RequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * context, withTag, tag, requestId and the other short names below are aliases that forward to
     * the set… method, so each pair writes one field.
     */
    public RequestBuilder context(Context context) {
        return setContext(context);
    }

    /**
     * RequestManager.cancel(tag) drops every request carrying this tag.
     */
    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder withTag(Object tag) {
        return setTag(tag);
    }

    public RequestBuilder tag(Object tag) {
        return setTag(tag);
    }

    /**
     * A request id is stored in the same tag field, so it also counts for cancel by tag, and it
     * replaces any tag set before.
     */
    public RequestBuilder requestId(Object requestId) {
        return setTag(requestId);
    }

    /**
     * A null url keeps the earlier one; with none, AgreementUrls.getBaseUrl() is used.
     */
    public RequestBuilder setUrl(String url) {
        // Because null is ignored, a later setUrl(null) cannot clear an earlier URL back to the
        // default.
        if (url != null) {
            this.url = url;
        }
        return this;
    }

    public RequestBuilder url(String url) {
        return setUrl(url);
    }

    public RequestBuilder setBaseUrl(String url) {
        return setUrl(url);
    }

    public RequestBuilder baseUrl(String url) {
        return setUrl(url);
    }

    public RequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    /**
     * A body (an upload) is posted as it is; the signed params then go in the query.
     */
    public RequestBuilder setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * Adds one command, for example {cmd=10101, toappid=5}.
     */
    public RequestBuilder addParams(LinkedHashMap<String, Object> command) {
        if (command != null) {
            params.add(command);
        }
        return this;
    }

    public RequestBuilder params(LinkedHashMap<String, Object> command) {
        return addParams(command);
    }

    public RequestBuilder addRequest(LinkedHashMap<String, Object> command) {
        return addParams(command);
    }

    /**
     * Despite its name, this appends a command like addParams; earlier commands are kept.
     */
    public RequestBuilder setParams(LinkedHashMap<String, Object> command) {
        return addParams(command);
    }

    /**
     * Adds each item's command and its callback. A null list adds nothing.
     */
    public RequestBuilder setRequestItems(List<RequestItem> items) {
        if (items != null) {
            for (RequestItem item : items) {
                // An item with null params adds no command, but its callback is still registered
                // if non-null.
                addParams(item.getParams());
                addCallback(item.getCmd(), item.getCallback());
            }
        }
        return this;
    }

    /**
     * The callback for the reply item of cmd; a later one for the same cmd replaces it.
     */
    public RequestBuilder addCallback(int cmd, ResponseCallback<?> callback) {
        // A null callback is ignored, so it cannot remove one registered earlier for the same cmd.
        if (callback != null) {
            // E.g. addCallback(10101, a) then addCallback(10101, b) leaves only b for cmd 10101.
            callbacks.put(cmd, callback);
        }
        return this;
    }

    public RequestBuilder callback(int cmd, ResponseCallback<?> callback) {
        return addCallback(cmd, callback);
    }

    public RequestBuilder setCallback(int cmd, ResponseCallback<?> callback) {
        return addCallback(cmd, callback);
    }

    public RequestBuilder setRequestListener(RequestStartListener listener) {
        this.requestListener = listener;
        return this;
    }

    public RequestBuilder setListener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder listener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder stateListener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder setRequestStateListener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder setStartListener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder setOnRequestStartListener(RequestStartListener listener) {
        return setRequestListener(listener);
    }

    public RequestBuilder setJsonListener(JsonResultListener listener) {
        this.jsonListener = listener;
        return this;
    }

    public RequestBuilder setOnResultListener(JsonResultListener listener) {
        return setJsonListener(listener);
    }

    /**
     * No copy and no validation: later setter calls still change the built request.
     */
    public RequestBuilder build() {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        // The default is resolved on each call, so a change to the server.url property is seen
        // until a URL is set.
        return url != null ? url : AgreementUrls.getBaseUrl();
    }

    public int getMethod() {
        return method;
    }

    public RequestBody getBody() {
        return body;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller go into the request.
     */
    public ArrayList<LinkedHashMap<String, Object>> getParams() {
        return params;
    }

    public LinkedHashMap<Integer, ResponseCallback<?>> getCallbacks() {
        return callbacks;
    }

    public RequestStartListener getRequestListener() {
        return requestListener;
    }

    public JsonResultListener getJsonListener() {
        return jsonListener;
    }
}
