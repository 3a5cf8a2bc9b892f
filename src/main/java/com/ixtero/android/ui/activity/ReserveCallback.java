package com.ixtero.android.ui.activity;

import android.content.Context;

import app.dialog.ReserveManager;

import util.CalendarUtils;
import util.ToastUtils;

/**
 * Holds the activity strongly until the permission result arrives.
 * After permission is granted, replaces the game's calendar reminder; on refusal it does nothing.
 * Serves both detail screens (GameDetail2Activity and GameDetailActivity): each passes itself, its
 * reminder text (the event's title, body and lookup key) and the game's open time in seconds.
 */
class ReserveCallback implements ReserveManager.PermissionCallback {
    final Context owner;
    final String message;
    final long openTimeStamp;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            try {
                // clear old and add new.
                if (CalendarUtils.hasEvent(owner, message)) {
                    CalendarUtils.deleteEvent(owner, message);
                }

                // The old event is deleted before adding, so repeat confirmations leave one event.
                // The timestamp is in seconds; ×1000 gives milliseconds, e.g. 1,000 gives
                // 1,000,000 (multiplied as a long, with no int overflow).
                CalendarUtils.addEvent(owner,
                        message,
                        message,
                        openTimeStamp * 1000L,
                        10);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("添加日程提醒失败！");
            }
        }
    }

    ReserveCallback(Context owner, String message, long openTimeStamp) {
        this.owner = owner;
        this.message = message;
        this.openTimeStamp = openTimeStamp;
    }
}
