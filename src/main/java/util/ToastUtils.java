/*
 * Shows short toasts through the application context and drops empty text. A call from another
 * thread is posted to the main thread instead of being shown directly. showToast and showText only
 * forward to show.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtero.framework.base.BaseApplication;

/**
 * Short toasts from any thread; empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        // A Toast needs a thread with a looper, so a call made off the main thread posts the same
        // work to MAIN, where it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }
}
