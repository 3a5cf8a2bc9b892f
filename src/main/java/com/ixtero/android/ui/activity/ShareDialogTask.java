/*
 * Posted to GameWebActivity's handler, it adds a share text button to the title bar that opens the
 * share dialog through ShareClickListener.
 */
package com.ixtero.android.ui.activity;

import com.ixtero.android.data.entity.ShareInfo;

class ShareDialogTask implements Runnable {
    final GameWebActivity activity;
    final ShareInfo info;

    ShareDialogTask(GameWebActivity activity, ShareInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        activity.addTitleBarRightText("分享", new ShareClickListener(this));
    }
}
