package mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;

import util.ToastUtils;

/**
 * Base of the presenters: holds the view, listens to the app's local broadcasts named by
 * addActions, and posts work to the main thread.
 */
public abstract class BasePresenter<V> {
    protected V view;
    protected Context context;
    protected String tag;
    /**
     * Address the presenter's requests go to; null leaves the request builder's default.
     */
    protected String url;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver receiver;

    public BasePresenter(V view) {
        this.view = view;
        this.context = BaseApplication.getInstance();
        this.tag = getClass().getName() + "@" + Integer.toHexString(hashCode());

        ArrayList<String> actions = new ArrayList<>();
        addActions(actions);
        if (!actions.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BasePresenter.this.onReceive(context, intent);
                }
            };
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    /**
     * Actions of the local broadcasts this presenter receives in onReceive.
     */
    protected void addActions(ArrayList<String> actions) {
    }

    protected void onReceive(Context context, Intent intent) {
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Stops the broadcasts and drops the view, so late callbacks find no view.
     */
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        view = null;
    }
}
