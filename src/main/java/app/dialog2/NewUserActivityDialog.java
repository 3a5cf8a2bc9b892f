/*
 * Shows a full-image popup described by an ActivityPopInfo, with an opt-out checkbox row shown
 * only to logged-in users. It can be left through its close icon, or by tapping the image when
 * activity info is present. Both paths end in the close handler, which records the show in
 * PopupManager, records the checkbox if ticked, notifies its own dismiss listeners and dismisses.
 * onCreate sets the layout and handlers, and Glide then fetches the image from the info's URL.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.banma.android.R;
import com.ixtero.android.data.entity.ActivityPopInfo;

import app.config.UserSession;
import app.dialog.JumpHelper;
import popup.PopupManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class NewUserActivityDialog extends Dialog {

    CheckBox checkBox;
    ImageView closeView;
    View checkBoxLayout;
    ImageView imageView;
    /**
     * Created on first add. These listeners are called only from the close handler, not when the
     * dialog is dismissed in some other way.
     */
    private List<DialogInterface.OnDismissListener> dismissListeners;
    private final ActivityPopInfo activityInfo;

    public NewUserActivityDialog(Context context, ActivityPopInfo activityInfo) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.activityInfo = activityInfo;
    }

    private void setupViews() {
        // Back presses and outside taps are disabled, so the user leaves through the close icon or
        // the image, both of which run the close handler.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.app_dialog_new_user_activity);
        imageView = findViewById(R.id.iv_image);
        closeView = findViewById(R.id.iv_close);
        checkBoxLayout = findViewById(R.id.ll_cb);
        checkBox = findViewById(R.id.cb);
        // The opt-out row is visible only for a logged-in session. When it is hidden, the checkbox
        // is still read on close.
        checkBoxLayout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each close counts as a show. The checkbox is read at close time, and a ticked
                // one also calls markNewUserNoLongerShow.
                PopupManager.getInstance().markNewUserFirstShown();
                PopupManager.getInstance().incrementNewUserShowCount();
                if (checkBox.isChecked()) {
                    PopupManager.getInstance().markNewUserNoLongerShow();
                }
                // Listeners run before dismiss(), while the dialog is still showing.
                if (dismissListeners != null) {
                    for (DialogInterface.OnDismissListener listener : dismissListeners) {
                        if (listener != null) {
                            listener.onDismiss(NewUserActivityDialog.this);
                        }
                    }
                }
                dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityInfo != null) {
                    // The jump is dispatched first, then the close icon's click is simulated so
                    // the same counters and listeners run. With no activityInfo a tap does
                    // nothing.
                    JumpHelper.dispatchJumpSimple(activityInfo.getActObj());
                    closeView.performClick();
                }
            }
        });

        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getImgUrl())) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than this dialog's. No request is made when the info or its URL is
            // missing. The callback arrives later, so it checks imageView before use.
            Glide.with(getContext().getApplicationContext()).load(activityInfo.getImgUrl())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable res, Transition<? super Drawable> transition) {
                            if (imageView != null) imageView.setImageDrawable(res);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Resources resources = getContext().getResources();
            DisplayMetrics outMetrics = resources.getDisplayMetrics();
            if (outMetrics.widthPixels < outMetrics.heightPixels) {
                lp.width = (int) (outMetrics.widthPixels * 0.8);
            } else {
                lp.width = (int) (outMetrics.widthPixels * 0.5);
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * Null is ignored; a listener added twice is called twice.
     */
    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            if (dismissListeners == null) {
                dismissListeners = new ArrayList<>();
            }
            dismissListeners.add(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupWindow();
    }
}
