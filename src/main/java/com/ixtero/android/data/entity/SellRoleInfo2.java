/*
 * Groups one game's alts: altList holds SellRoleInfo entries, and altCount is a separate number
 * from the JSON, not the list's size.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One game with the user's alts that may be sold (cmd 10518).
 */
public class SellRoleInfo2 {

    @SerializedName("appid")
    private String appId;
    @SerializedName("altcount")
    private int altCount;
    @SerializedName("alt")
    private List<SellRoleInfo> altList;

    public String getAppId() {
        return appId;
    }

    public int getAltCount() {
        return altCount;
    }

    /**
     * Changes only the count; altList stays as parsed.
     */
    public void setAltCount(int altCount) {
        this.altCount = altCount;
    }

    public List<SellRoleInfo> getAltList() {
        return altList;
    }
}
