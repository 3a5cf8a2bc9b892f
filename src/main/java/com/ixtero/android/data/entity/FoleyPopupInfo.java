/*
 * Holds popup data that Gson parses from JSON through objectFromData, and lets an instance pass
 * between Android components as a Parcelable. Gson fills the three fields from their annotated
 * keys. writeToParcel and the parcel constructor carry the same three values in one fixed order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 退游戏Popup窗口实体
 */
public class FoleyPopupInfo implements Parcelable {

    /**
     * The JSON key show_activity_icon fills existFoley.
     */
    @SerializedName(value = "show_activity_icon")
    private int existFoley; //返利活动状态

    @SerializedName(value = "pop_icon")
    private String floatIconUrl; //图标

    @SerializedName(value = "pop_picture")
    private String popPictureUrl;

    /**
     * Parses one JSON object into this popup entity.
     */
    public static FoleyPopupInfo objectFromData(String response) {
        // A key missing from the response leaves its field at the default: 0 for existFoley and
        // null for both strings.
        Gson gson = new Gson();
        return gson.fromJson(response, FoleyPopupInfo.class);
    }

    public FoleyPopupInfo() {
    }

    public int getExistFoley() {
        return existFoley;
    }

    public String getFloatIconUrl() {
        return floatIconUrl;
    }

    public String getPopPictureUrl() {
        return popPictureUrl;
    }

    public void setExistFoley(int existFoley) {
        this.existFoley = existFoley;
    }

    public void setFloatIconUrl(String floatIconUrl) {
        this.floatIconUrl = floatIconUrl;
    }

    public void setPopPictureUrl(String popPictureUrl) {
        this.popPictureUrl = popPictureUrl;
    }

    /**
     * The parcel order is floatIconUrl, popPictureUrl, existFoley, not the declaration order.
     * writeToParcel uses the same order, and the two must change together.
     */
    protected FoleyPopupInfo(Parcel in) {
        this.floatIconUrl = in.readString();
        this.popPictureUrl = in.readString();
        this.existFoley = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeString(this.floatIconUrl);
        // A null string is written as null and read back as null by the constructor.
        dest.writeString(this.popPictureUrl);
        dest.writeInt(this.existFoley);
    }

    /**
     * Android looks up this public static field by the name CREATOR, so renaming it breaks
     * unparcelling.
     */
    public static final Creator<FoleyPopupInfo> CREATOR = new Creator<FoleyPopupInfo>() {
        @Override
        public FoleyPopupInfo createFromParcel(android.os.Parcel source) {
            return new FoleyPopupInfo(source);
        }

        @Override
        public FoleyPopupInfo[] newArray(int size) {
            // Every slot starts as null until the caller fills it.
            return new FoleyPopupInfo[size];
        }
    };
}
