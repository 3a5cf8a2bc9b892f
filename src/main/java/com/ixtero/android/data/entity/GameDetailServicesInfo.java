/*
 * Holds a game server's id, name and open time as strings, filled from JSON through the
 * SerializedName keys and passed between components as a Parcelable, whose three-string layout the
 * Parcel constructor and writeToParcel must share.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏详情的开服信息
 */
public class GameDetailServicesInfo implements Parcelable {

    @SerializedName("serverid")
    private String serverId;
    @SerializedName("servername")
    private String serverName;
    /**
     * Open time stays the raw string from JSON; nothing here parses it as a date.
     */
    @SerializedName("opentime")
    private String openTime;



    /**
     * Leaves all three fields null until they are set.
     */
    public GameDetailServicesInfo() {
    }

    /**
     * Three strings read in the order writeToParcel writes them: id, name, open time.
     */
    protected GameDetailServicesInfo(Parcel in) {
        // A null string written by writeString comes back as null here, so unset fields survive
        // the round trip.
        serverId = in.readString();
        serverName = in.readString();
        openTime = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public static
     * final.
     */
    public static final Creator<GameDetailServicesInfo> CREATOR = new Creator<GameDetailServicesInfo>() {
        @Override
        public GameDetailServicesInfo createFromParcel(Parcel in) {
            return new GameDetailServicesInfo(in);
        }

        @Override
        public GameDetailServicesInfo[] newArray(int size) {
            return new GameDetailServicesInfo[size];
        }
    };

    public String getOpenTime() {
        return openTime;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * 返回当前对象的内容从描述。图纸的对象的特殊对象封送表示
     */
    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    /**
     * 执行序列化对象的将其写入外包装
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(serverId);
        dest.writeString(serverName);
        dest.writeString(openTime);
    }
}
