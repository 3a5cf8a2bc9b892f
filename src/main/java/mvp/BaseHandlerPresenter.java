/*
 * Gives a presenter a main-thread Handler, made at construction, and a background HandlerThread
 * started lazily, each routing messages to an overridable hook. The background thread starts on
 * the first obtainMessage or sendBackgroundMessage and is named after the concrete class.
 * onDestroy clears pending main-thread messages and quits the background thread; a background call
 * after that starts a fresh thread.
 */
package mvp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Presenter with two handlers: handleMessage runs on the main thread, onReceiveMessage on a
 * background thread of its own.
 */
public abstract class BaseHandlerPresenter<V> extends BasePresenter<V> {
    private final Handler handler;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    public BaseHandlerPresenter(V view) {
        super(view);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseHandlerPresenter.this.handleMessage(msg);
            }
        };
    }

    /**
     * Synchronized so two threads asking at once start one thread, and onDestroy clears these
     * fields under the same lock.
     */
    private synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(getClass().getSimpleName());
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onReceiveMessage(msg);
                }
            };
        }
        return backgroundHandler;
    }

    /**
     * Main-thread messages: sendEmptyMessage, sendEmptyMessageDelayed, newMessage.
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Background messages: obtainMessage, sendBackgroundMessage.
     */
    protected void onReceiveMessage(Message msg) {
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public Message newMessage() {
        // The message is bound to the main handler, so sendToTarget on it reaches handleMessage.
        return handler.obtainMessage();
    }

    public Message obtainMessage() {
        // Bound to the background handler: sendToTarget delivers it to onReceiveMessage on the
        // background thread.
        return getBackgroundHandler().obtainMessage();
    }

    public void sendBackgroundMessage(int what) {
        getBackgroundHandler().sendEmptyMessage(what);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        synchronized (this) {
            if (backgroundThread != null) {
                // quit discards messages still queued on the background looper and stops the
                // thread.
                backgroundThread.quit();
                backgroundThread = null;
                backgroundHandler = null;
            }
        }
    }
}
