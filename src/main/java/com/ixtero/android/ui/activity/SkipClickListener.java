/*
 * Handles the skip button on the splash ad. It stops the countdown and leaves through
 * dispatchJump, which uses the launch intent's jumpdata rather than the ad's jump data.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final AdImageTarget target;

    SkipClickListener(AdImageTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (null != target.activity.timerHandler) {
            target.activity.timerHandler.removeMessages(1);
        }
        target.activity.dispatchJump();
    }
}
