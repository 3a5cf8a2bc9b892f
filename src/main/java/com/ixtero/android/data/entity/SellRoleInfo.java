/*
 * Holds the alt's ids, nickname and nested AppInfo as Gson reads them. It moves the same four
 * fields through a Parcel in one order, so the receiving screen rebuilds an equal object.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game alt (sub account) that may be put up for sale (cmd 10508; SellRoleInfo2.alt).
 * Parcelled, because the sell-apply screen receives it in an intent.
 */
public class SellRoleInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Nested game object; writeParcelable accepts it only because AppInfo is itself Parcelable.
     */
    @SerializedName("app")
    private AppInfo appInfo;

    public SellRoleInfo() {
    }

    /**
     * Reads in writeToParcel's order. The AppInfo comes last and is resolved by its class name
     * with AppInfo's class loader; if null was written, null comes back.
     */
    protected SellRoleInfo(Parcel in) {
        altId = in.readString();
        appId = in.readString();
        nickname = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(appId);
        dest.writeString(nickname);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SellRoleInfo> CREATOR = new Creator<SellRoleInfo>() {
        @Override
        public SellRoleInfo createFromParcel(Parcel in) {
            return new SellRoleInfo(in);
        }

        @Override
        public SellRoleInfo[] newArray(int size) {
            return new SellRoleInfo[size];
        }
    };

    public String getAltId() {
        return altId;
    }

    public String getAppId() {
        return appId;
    }

    public String getNickname() {
        return nickname;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
