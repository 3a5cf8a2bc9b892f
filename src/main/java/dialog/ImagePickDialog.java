/*
 * Bottom sheet with three photo actions. Each listener must be set through its setter before the
 * dialog is first shown, because onCreate attaches whatever each field holds at that moment and a
 * later setter call never reaches the buttons.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtero.android.R;

/**
 * 选择图片弹窗: take a photo, pick from the gallery, or cancel. Each button only calls its
 * listener; the caller dismisses.
 */
public class ImagePickDialog extends Dialog {
    private View.OnClickListener takePhotoListener;
    private View.OnClickListener pickPhotoListener;
    private View.OnClickListener cancelListener;

    public ImagePickDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    public void setOnTakePhotoClickListener(View.OnClickListener listener) {
        this.takePhotoListener = listener;
    }

    public void setOnPickPhotoClickListener(View.OnClickListener listener) {
        this.pickPhotoListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_image_pick);
        // Stretches the window to full width, sizes it to its content and anchors it at the bottom
        // edge so it appears as a sheet; this is skipped when the dialog has no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // A listener left null gives that button no click action, so tapping it does nothing and
        // the dialog stays open.
        findViewById(R.id.tv_take_photo).setOnClickListener(takePhotoListener);
        findViewById(R.id.tv_pick_photo).setOnClickListener(pickPhotoListener);
        findViewById(R.id.tv_cancel).setOnClickListener(cancelListener);
    }
}
