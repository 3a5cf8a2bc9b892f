/*
 * Flat record of one game transfer entry: eight strings that Gson fills from appid, appname, icon,
 * altname, servername, rolename, state and describe. readFromParcel, the Parcel constructor and
 * writeToParcel each hold their own copy of the field order, and all three must stay aligned.
 * Every field is a String, so a mismatch raises no error and simply shifts values into the wrong
 * fields.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏转接 记录信息
 */
public class TransferGameRecordInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("altname")
    private String altName;
    @SerializedName("servername")
    private String serverName;
    @SerializedName("rolename")
    private String roleName;
    /**
     * State is kept as the raw string from the JSON; nothing in this class parses or checks it.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("describe")
    private String describe;

    public TransferGameRecordInfo() {
    }

    /**
     * Refills an existing instance in place, reading the eight strings in declaration order
     * exactly as writeToParcel writes them. It repeats the Parcel constructor's reads.
     */
    public void readFromParcel(Parcel source) {
        appId = source.readString();
        appName = source.readString();
        icon = source.readString();
        altName = source.readString();
        serverName = source.readString();
        roleName = source.readString();
        state = source.readString();
        describe = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order. For example, if icon and altName were swapped
     * here but not in the readers, the reader would put the alt name into icon and the icon into
     * altName, and no exception would be thrown.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeString(altName);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeString(state);
        dest.writeString(describe);
    }

    /**
     * CREATOR uses this constructor. Its reads must match writeToParcel one for one.
     */
    protected TransferGameRecordInfo(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.altName = in.readString();
        this.serverName = in.readString();
        this.roleName = in.readString();
        this.state = in.readString();
        this.describe = in.readString();
    }

    public static final Parcelable.Creator<TransferGameRecordInfo> CREATOR = new Parcelable.Creator<TransferGameRecordInfo>() {
        @Override
        public TransferGameRecordInfo createFromParcel(Parcel source) {
            return new TransferGameRecordInfo(source);
        }

        @Override
        public TransferGameRecordInfo[] newArray(int size) {
            return new TransferGameRecordInfo[size];
        }
    };

    public String getAltName() {
        return altName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getState() {
        return state;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setState(String state) {
        this.state = state;
    }
}
