/*
 * Bottom sheet of share targets for one ShareInfo. Each platform button dismisses the sheet, then
 * builds ShareSDK web-page parameters from the info's title, intro, image and url and hands them
 * to the platform with that name. The copy-link button passes the url to DimenUtils.copyText.
 * jumpType and taskId are fixed at construction, and both are 0 in the two-argument form.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ShareInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import util.DimenUtils;

/**
 * 分享弹窗: shares the page of a ShareInfo to WeChat, Moments, QQ or QZone, or copies its link.
 * A task share (jumpType 1) keeps its task id.
 */
public class ShareDialog extends Dialog {
    private final ShareInfo shareInfo;
    private final int jumpType;
    private final int taskId;

    public ShareDialog(Context context, ShareInfo shareInfo) {
        this(context, shareInfo, 0, 0);
    }

    public ShareDialog(Context context, ShareInfo shareInfo, int jumpType, int taskId) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.shareInfo = shareInfo;
        this.jumpType = jumpType;
        this.taskId = taskId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_share);
        // Uses the same full-width, content-height, bottom-anchored window setup as the other
        // sheet dialogs, and applies it only when a window exists.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        findViewById(R.id.tv_wechat).setOnClickListener(v -> share(Wechat.NAME));
        findViewById(R.id.tv_moments).setOnClickListener(v -> share(WechatMoments.NAME));
        findViewById(R.id.tv_qq).setOnClickListener(v -> share(QQ.NAME));
        findViewById(R.id.tv_qzone).setOnClickListener(v -> share(QZone.NAME));
        // With no ShareInfo, the copy-link button only closes the sheet.
        findViewById(R.id.tv_copy_link).setOnClickListener(v -> {
            if (shareInfo != null) {
                DimenUtils.copyText(shareInfo.getUrl());
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before the null check, so a tap always closes the sheet even when there is nothing
     * to share. The url fills both the page link and the title link of the parameters.
     */
    private void share(String platformName) {
        dismiss();
        if (shareInfo == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareInfo.getTitle());
        params.setText(shareInfo.getIntro());
        params.setImageUrl(shareInfo.getImg());
        params.setUrl(shareInfo.getUrl());
        params.setTitleUrl(shareInfo.getUrl());
        ShareSDK.getPlatform(platformName).share(params);
    }
}
