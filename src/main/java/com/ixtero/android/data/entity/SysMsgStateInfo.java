/*
 * Holds one entry parsed from JSON: an int state, a long time and three strings, which it carries
 * through Android parcels. Gson fills it from text. writeToParcel and the Parcel constructor share
 * a mixed order of int, string, string, long and string. Each read must use the same type as its
 * write, because reading an int where a long was written misreads every later value.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 消息
 */
public class SysMsgStateInfo implements Parcelable {

    /**
     * A missing state key leaves 0, the int default, and so does a JSON null, because Gson does
     * not assign null to a primitive field.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;
    /**
     * time and timeStr come from separate keys and neither is derived from the other here, so
     * setting one with setTime or setTimeStr leaves the other unchanged.
     */
    @SerializedName("time")
    private long time;
    @SerializedName("timestring")
    private String timeStr;

    public static List<SysMsgStateInfo> arraySysMsgStateInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<SysMsgStateInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static SysMsgStateInfo objectFromData(String str) {

        return new Gson().fromJson(str, SysMsgStateInfo.class);
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeLong(this.time);
        dest.writeString(this.timeStr);
    }

    public SysMsgStateInfo() {
    }

    protected SysMsgStateInfo(Parcel in) {
        this.state = in.readInt();
        this.title = in.readString();
        this.id = in.readString();
        this.time = in.readLong();
        this.timeStr = in.readString();
    }

    public static final Creator<SysMsgStateInfo> CREATOR = new Creator<SysMsgStateInfo>() {
        public SysMsgStateInfo createFromParcel(Parcel source) {
            return new SysMsgStateInfo(source);
        }

        public SysMsgStateInfo[] newArray(int size) {
            return new SysMsgStateInfo[size];
        }
    };
}
