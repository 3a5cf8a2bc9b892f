package app.dialog;

/**
 * The shared instance that LoginStateReceiver releases when the main screen's presenter is
 * destroyed; the next getInstance makes a new one.
 */
public class TradeGoodsAdapter {
    private static TradeGoodsAdapter instance;

    public static synchronized TradeGoodsAdapter getInstance() {
        if (instance == null) {
            instance = new TradeGoodsAdapter();
        }
        return instance;
    }

    private TradeGoodsAdapter() {
    }

    public void release() {
        synchronized (TradeGoodsAdapter.class) {
            instance = null;
        }
    }
}
