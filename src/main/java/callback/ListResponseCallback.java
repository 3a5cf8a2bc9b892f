package callback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A callback whose data is a JSON array of T, handed over as an ArrayList.
 */
public abstract class ListResponseCallback<T> extends ResponseCallback<ArrayList<T>> {

    @Override
    protected Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return TypeToken.getParameterized(ArrayList.class,
                    ((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
        }
        return ArrayList.class;
    }
}
