package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 公告: a notice of a game; type 1 opens a welfare detail by id, otherwise the url.
 */
public class GameNoticeInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
