/*
 * Describes one recharge option with an id, an integer denomination and a unit string. It is
 * parsed from JSON by Gson and passed between Android components as a Parcelable. The fields carry
 * no @SerializedName, so the JSON keys must match the field names exactly under Gson's default
 * naming.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RechargeOptionInfo implements Parcelable {

    private int id;
    private int denomination;
    private String unit;



    /**
     * Builds a list from a JSON array, using a TypeToken so each element becomes a
     * RechargeOptionInfo; null or empty input returns null.
     */
    public static List<RechargeOptionInfo> arrayJumpInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<RechargeOptionInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static RechargeOptionInfo objectFromData(String str) {

        return new Gson().fromJson(str, RechargeOptionInfo.class);
    }

    public RechargeOptionInfo() {
    }

    public int getDenomination() {
        return denomination;
    }

    public int getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are written as int, int, string, which is the same order the Parcel
        // constructor reads them.
        dest.writeInt(this.id);
        dest.writeInt(this.denomination);
        dest.writeString(this.unit);
    }

    protected RechargeOptionInfo(Parcel in) {
        this.id = in.readInt();
        this.denomination = in.readInt();
        this.unit = in.readString();
    }

    /**
     * Android uses this required static factory to unparcel instances.
     */
    public static final Creator<RechargeOptionInfo> CREATOR = new Creator<RechargeOptionInfo>() {
        @Override
        public RechargeOptionInfo createFromParcel(Parcel source) {
            return new RechargeOptionInfo(source);
        }

        @Override
        public RechargeOptionInfo[] newArray(int size) {
            return new RechargeOptionInfo[size];
        }
    };
}
