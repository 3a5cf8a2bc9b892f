/*
 * Base receiver whose onReceive only logs the intent's action; subclasses add the handling and may
 * call super to keep that log.
 */
package com.ixtero.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.LogUtil;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("action:" + intent.getAction());
    }
}
