package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 开服表 entry: a server of a game and its opening time in seconds; selected = a reminder is booked.
 */
public class GameServerInfoExt {

    @SerializedName("servername")
    private String serverName;
    @SerializedName("opentimestamp")
    private long openTimestamp;
    private boolean selected;

    public String getServerName() {
        return serverName;
    }

    public long getOpenTimestamp() {
        return openTimestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
