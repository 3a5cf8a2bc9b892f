/*
 * Two strings that Gson fills and that the Parcel constructor and writeToParcel copy in the same
 * order, server name first.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开服信息: the newest server of a game (AppInfo.newserver).
 */
public class ServerInfo implements Parcelable {

    @SerializedName("servername")
    private String serverName;
    /**
     * Kept as the string received, unlike the long timestamp in seconds that GameServerInfoExt
     * holds; it is not parsed here.
     */
    @SerializedName("servertime")
    private String serverTime;

    public ServerInfo() {
    }

    /**
     * Reads fields back in the order they were written; reordering either side would swap the name
     * and the time.
     */
    protected ServerInfo(Parcel in) {
        serverName = in.readString();
        serverTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverName);
        dest.writeString(serverTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public String getServerName() {
        return serverName;
    }

    public String getServerTime() {
        return serverTime;
    }
}
