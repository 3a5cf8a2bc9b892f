package com.ixtero.android.ui.activity;

import app.dialog.ReserveManager;

import util.CalendarUtils;

/**
 * Holds the activity strongly until the permission result arrives.
 */
class ReserveCallback implements ReserveManager.PermissionCallback {
    final GameDetail2Activity owner;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            try {
                // clear old and add new.
                if (CalendarUtils.hasEvent(owner, owner.buildReserveMessage())) {
                    CalendarUtils.deleteEvent(owner, owner.buildReserveMessage());
                }

                // The old event is deleted before adding, so repeat confirmations leave one event.
                // The timestamp is in seconds; ×1000 gives milliseconds, e.g. 1,000 gives
                // 1,000,000.
                CalendarUtils.addEvent(owner,
                        owner.buildReserveMessage(),
                        owner.buildReserveMessage(),
                        owner.appInfo.getOpenTimeStamp() * 1000L,
                        10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    ReserveCallback(GameDetail2Activity owner) {
        this.owner = owner;
    }
}
