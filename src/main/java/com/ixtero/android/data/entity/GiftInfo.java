/*
 * One shape serves both the gift lists and the taken-code reply, so a given response fills only
 * some keys; the rest stay null for strings and 0 for ints.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包: a gift pack of a game (cmds 10301, 10303) or the code just taken (cmd 10302).
 */
public class GiftInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("appid")
    private String appId;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("giftcontent")
    private String giftContent;
    @SerializedName("desc")
    private String desc;
    @SerializedName("giftcode")
    private String giftCode;
    @SerializedName("method")
    private String method;
    /**
     * Count, remain, state and type are primitive ints, so a key missing from the JSON reads as 0
     * rather than as absent.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("remain")
    private int remain;
    @SerializedName("state")
    private int state;
    @SerializedName("type")
    private int type;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getDesc() {
        return desc;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getMethod() {
        return method;
    }

    public int getCount() {
        return count;
    }

    public int getRemain() {
        return remain;
    }

    public int getState() {
        return state;
    }

    /**
     * The only setter, so state is the one field a caller can change after Gson has filled the
     * object.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }
}
