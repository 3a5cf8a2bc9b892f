/*
 * Represents one recharge way with an id, a way type, an integer drawableId and a name. It can be
 * built from JSON with Gson and carried through Parcels. The fields carry no @SerializedName, so
 * JSON keys are expected to equal the field names.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RechargeWayInfo implements Parcelable {

    private int id;
    private int wayType;
    private int drawableId;
    private String name;

    /**
     * Parses a JSON array into RechargeWayInfo elements. The anonymous TypeToken keeps the generic
     * element type through erasure, and null or empty input gives null.
     */
    public static List<RechargeWayInfo> arrayJumpInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<RechargeWayInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Single-object variant of the parser above.
     */
    public static RechargeWayInfo objectFromData(String str) {

        return new Gson().fromJson(str, RechargeWayInfo.class);
    }

    public RechargeWayInfo() {
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWayType() {
        return wayType;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWayType(int wayType) {
        this.wayType = wayType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints are written, then the name, and the Parcel constructor mirrors them one for
        // one. A mismatch would read wayType into drawableId, and so on down the list.
        dest.writeInt(this.id);
        dest.writeInt(this.wayType);
        dest.writeInt(this.drawableId);
        dest.writeString(this.name);
    }

    protected RechargeWayInfo(Parcel in) {
        this.id = in.readInt();
        this.wayType = in.readInt();
        this.drawableId = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android reads this static factory to rebuild instances and arrays.
     */
    public static final Creator<RechargeWayInfo> CREATOR = new Creator<RechargeWayInfo>() {
        @Override
        public RechargeWayInfo createFromParcel(Parcel source) {
            return new RechargeWayInfo(source);
        }

        @Override
        public RechargeWayInfo[] newArray(int size) {
            return new RechargeWayInfo[size];
        }
    };
}
