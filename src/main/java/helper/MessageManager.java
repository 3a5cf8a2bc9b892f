/*
 * Process-wide singleton that keeps counts in a SparseIntArray and listeners in a list without
 * duplicates.
 */
package helper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread message counts by message key (8 = notices, 9 = comment replies), with listeners told
 * when the counts change.
 */
public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();

    private final SparseIntArray counts = new SparseIntArray();
    private final List<MessageListener> listeners = new ArrayList<>();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Listeners are compared with equals, so adding the same one twice keeps a single entry, which
     * one removeListener call then removes.
     */
    public void addListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * A key that was never stored reads as 0, the SparseIntArray default.
     */
    public int getCount(int key) {
        return counts.get(key);
    }

    public interface MessageListener {
        void onMessageChanged();
    }
}
