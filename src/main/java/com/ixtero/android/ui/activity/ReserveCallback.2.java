package com.ixtero.android.ui.activity;

import app.dialog.ReserveManager;

import util.CalendarUtils;

/**
 * After permission is granted, replaces the game's calendar reminder; on refusal it does nothing.
 */
class ReserveCallback implements ReserveManager.PermissionCallback {
    final GameDetailActivity activity;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            try {
                // Delete before adding so repeated reservations do not stack duplicate events.
                if (CalendarUtils.hasEvent(activity, activity.getReserveNotice())) {
                    CalendarUtils.deleteEvent(activity, activity.getReserveNotice());
                }
                // The open time is in seconds and multiplied as a long, e.g. 60 gives 60000 ms,
                // with no int overflow.
                CalendarUtils.addEvent(activity, activity.getReserveNotice(), activity.getReserveNotice(), activity.appInfo.getOpenTimeStamp() * 1000L, 10);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    ReserveCallback(GameDetailActivity activity) {
        this.activity = activity;
    }
}
