/*
 * Singleton that builds a fresh dialog on each show call from the popup data in ServerConfig, and
 * loads the picture into the dialog's image view with Glide.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.FoleyPopupInfo;

import app.config.ServerConfig;
import callback.PopupCallback;

/**
 * 活动提示: when the server config carries a shown activity popup (show_activity_icon 1 and a
 * picture), shows its picture; a tap on it closes the popup and runs the callback's action.
 */
public class NoticePopupManager {
    private static final NoticePopupManager INSTANCE = new NoticePopupManager();

    public static NoticePopupManager getInstance() {
        return INSTANCE;
    }

    private NoticePopupManager() {
    }

    public void show(Activity activity, PopupCallback callback) {
        FoleyPopupInfo info = ServerConfig.foleyPopup;
        // Nothing is shown for a null or finishing activity, absent popup data, a flag other than
        // 1, or an empty picture URL.
        if (activity == null || activity.isFinishing() || info == null || info.getExistFoley() != 1
                || TextUtils.isEmpty(info.getPopPictureUrl())) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AppTheme_GeneralDialog);
        dialog.setContentView(R.layout.app_dialog_notice_popup);
        ImageView imageView = dialog.findViewById(R.id.iv_image);
        // Glide is bound to the activity, so the load follows that activity's lifecycle.
        Glide.with(activity).load(info.getPopPictureUrl()).into(imageView);
        // A tap on the picture dismisses the dialog first and then runs the action, which may be
        // null; the close button only dismisses.
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onAction();
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
