/*
 * Responds to a tap on the splash ad by opening the main screen with the ad's own jump data.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final AdImageTarget target;

    AdClickListener(AdImageTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (null != target.activity.timerHandler) {
            // Drops pending countdown ticks so the handler cannot also call dispatchJump after
            // openMain.
            target.activity.timerHandler.removeMessages(1);
        }
        target.activity.openMain(target.url);
    }
}
