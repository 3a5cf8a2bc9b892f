package manager;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Red-point badges of the main screen's bottom tabs, by badge key. Showing a tab clears its key
 * (notifyTab), and every listener is told that the badges changed.
 */
public class TabManager {

    private static final TabManager INSTANCE = new TabManager();

    private final SparseBooleanArray badges = new SparseBooleanArray();
    private final List<TabListener> listeners = new ArrayList<>();

    public static TabManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TabListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TabListener listener) {
        listeners.remove(listener);
    }

    public boolean getTabBadge(int key) {
        return badges.get(key);
    }

    public void notifyTab(int key) {
        badges.delete(key);
        for (TabListener listener : new ArrayList<>(listeners)) {
            listener.onTabDataChanged();
        }
    }

    public interface TabListener {
        void onTabDataChanged();

        /**
         * HomeFragment (the home tab's bubble) overrides it; nothing reports an app change.
         */
        default void onAppChanged() {
        }
    }
}
