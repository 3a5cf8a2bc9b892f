/*
 * Read-only holder that Gson fills from the JSON, including the nested JumpInfo under actobj; a
 * missing string key gives null and a missing num gives 0.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The recommended game to reserve on the new-games page (cmd 10025).
 */
public class SubscribeRecInfo {

    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("classname")
    private String className;
    @SerializedName("secondclassname")
    private String secondClassName;
    /**
     * Primitive int, so callers cannot tell an absent count from a real zero.
     */
    @SerializedName("num")
    private int num;
    /**
     * The time is kept as text exactly as sent; no parsing or time-zone handling happens here.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("actobj")
    private JumpInfo actObj;

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getClassName() {
        return className;
    }

    public String getSecondClassName() {
        return secondClassName;
    }

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public JumpInfo getActObj() {
        return actObj;
    }
}
