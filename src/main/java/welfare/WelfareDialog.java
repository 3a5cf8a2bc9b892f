/*
 * Shows a welfare image in a dialog that cannot be cancelled and is sized to the screen. Tapping
 * the image dispatches its JumpInfo through JumpHelper and then closes the dialog, while the close
 * button only closes it. Both taps go through close, which calls the listeners registered with
 * addOnDismissListener before dismissing. These listeners are kept apart from Dialog's own
 * setOnDismissListener.
 */
package welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.JumpInfo;

import java.util.ArrayList;
import java.util.List;

import app.dialog.JumpHelper;

/**
 * 福利弹窗: the loaded welfare image; a tap on it follows its jump, the close button only closes.
 */
public class WelfareDialog extends Dialog {
    private final Drawable image;
    private final JumpInfo jumpInfo;
    /**
     * The list is created by the first non-null listener added. It stays null when none were
     * added, which close checks for.
     */
    private List<DialogInterface.OnDismissListener> dismissListeners;

    public WelfareDialog(Activity activity, Drawable image, JumpInfo jumpInfo) {
        super(activity, R.style.AppTheme_GeneralDialog);
        this.image = image;
        this.jumpInfo = jumpInfo;
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            if (dismissListeners == null) {
                dismissListeners = new ArrayList<>();
            }
            dismissListeners.add(listener);
        }
    }

    /**
     * Each listener is called with this dialog before dismiss runs, in the order the listeners
     * were added.
     */
    private void close() {
        if (dismissListeners != null) {
            for (DialogInterface.OnDismissListener listener : dismissListeners) {
                listener.onDismiss(this);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelling and outside touches turned off, the back key and a tap beside the image
        // leave the dialog open. Only the image and the close button close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.app_dialog_welfare);
        ImageView imageView = findViewById(R.id.iv_image);
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(v -> {
            JumpHelper.dispatchJumpSimple(jumpInfo);
            close();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> close());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
            // The width is 80% of the screen width when the screen is taller than it is wide, and
            // 50% otherwise. For example, a 1080 by 2340 screen gives 864 pixels, and the same
            // screen turned to 2340 by 1080 gives 1170.
            lp.width = (int) (outMetrics.widthPixels * (outMetrics.widthPixels < outMetrics.heightPixels ? 0.8 : 0.5));
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
