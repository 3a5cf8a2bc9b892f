package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 活动: an activity of a game (cmd 10105), opened as a web page.
 */
public class ActivityInfo {

    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
