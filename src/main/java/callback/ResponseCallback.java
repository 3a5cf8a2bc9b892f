package callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the reply item of one cmd. The item's data is parsed into the type given by getType
 * (the type argument of the subclass) and handed to onSuccess with the item's message.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data, String message);

    /**
     * The item came back with a failure code; message is the server's text.
     */
    public void onFailure(String message) {
    }

    /**
     * The request itself failed (no connection, no reply, an error object instead of the item
     * list) or the item could not be parsed. Handled as a failure unless overridden.
     */
    public void onError(String message) {
        onFailure(message);
    }

    /**
     * The item came back with code 200011: the token is invalid or expired. Handled as a failure
     * unless overridden.
     */
    public void onTokenError(String message) {
        onFailure(message);
    }

    /**
     * The type the data is parsed into: the type argument given by the subclass, for example
     * ResponseCallback<UserInfo> gives UserInfo. Null when there is none.
     */
    protected Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * getType for the request manager, which lives in another package.
     */
    public Type dataType() {
        return getType();
    }
}
