package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The special game of the home tabs (cmd 10037): its tab icon and the page it opens.
 */
public class SpecialGameInfo {

    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
