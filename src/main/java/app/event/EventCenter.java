/*
 * Keeps layout-change listeners in lists keyed by a view's name. register and unregister
 * synchronize on the single instance, so they may be called from different threads.
 */
package app.event;

import com.ixtero.android.ui2.widget.LayoutChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners of a named view's layout changes (e.g. "HomeTopNavigationScrollView").
 */
public class EventCenter {

    private static final EventCenter INSTANCE = new EventCenter();

    private final Map<String, List<LayoutChangeListener>> listeners = new HashMap<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    private EventCenter() {
    }

    public synchronized void register(String key, LayoutChangeListener listener) {
        List<LayoutChangeListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        // Adding the same listener twice keeps two entries; each unregister removes one, and an
        // emptied list stays in the map.
        list.add(listener);
    }

    public synchronized void unregister(String key, LayoutChangeListener listener) {
        List<LayoutChangeListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }
}
