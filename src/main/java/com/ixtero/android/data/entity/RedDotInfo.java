/*
 * Carries unread-state data for one module id: a state code, an unread count and a version number.
 * All four are ints decoded by Gson from "modid", "state", "unreadnum" and "version". Static
 * helpers parse a JSON array or a single object, and the Parcelable methods move the four ints in
 * declaration order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedDotInfo implements Parcelable {


    @SerializedName("modid")
    private int modId;

    @SerializedName("state")
    private int state;

    @SerializedName("unreadnum")
    private int unReadNum;

    @SerializedName("version")
    private int version;

    /**
     * The TypeToken is needed so Gson builds RedDotInfo elements rather than maps; null or empty
     * input returns null.
     */
    public static List<RedDotInfo> arrayRedDotInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<RedDotInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getModId() {
        return modId;
    }

    public int getState() {
        return state;
    }

    public int getUnReadNum() {
        return unReadNum;
    }


    public int getVersion() {
        return version;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public RedDotInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints go in declaration order, and the Parcel constructor reads them back in
        // exactly this sequence.
        dest.writeInt(this.modId);
        dest.writeInt(this.state);
        dest.writeInt(this.unReadNum);
        dest.writeInt(this.version);
    }

    protected RedDotInfo(Parcel in) {
        this.modId = in.readInt();
        this.state = in.readInt();
        this.unReadNum = in.readInt();
        this.version = in.readInt();
    }

    /**
     * Android uses this factory to unparcel instances.
     */
    public static final Creator<RedDotInfo> CREATOR = new Creator<RedDotInfo>() {
        @Override
        public RedDotInfo createFromParcel(Parcel source) {
            return new RedDotInfo(source);
        }

        @Override
        public RedDotInfo[] newArray(int size) {
            return new RedDotInfo[size];
        }
    };

    /**
     * Parses one JSON object; any missing key leaves the matching int at 0.
     */
    public static RedDotInfo objectFromData(String str) {

        return new Gson().fromJson(str, RedDotInfo.class);
    }
}
