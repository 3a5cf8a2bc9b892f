/*
 * Holds two strings, which Gson reads from the keys "history" and "apply", and passes them between
 * components as a Parcelable. Static helpers parse either a JSON array or a single object.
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

public class RebateIntroInfo implements Parcelable {

    @SerializedName(value = "history")
    private String history;
    @SerializedName(value = "apply")
    private String apply;

    public void setHistory(String history) {
        this.history = history;
    }

    public String getHistory() {
        return history;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getApply() {
        return apply;
    }

    /**
     * The anonymous TypeToken keeps the ArrayList<RebateIntroInfo> element type so Gson creates
     * RebateIntroInfo objects; null input gives null.
     */
    public static List<RebateIntroInfo> arrayRebateIntroInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RebateIntroInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static RebateIntroInfo objectFromData(String str) {
        return new Gson().fromJson(str, RebateIntroInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is apply then history, the reverse of the field declarations. The protected
        // constructor reads in this same order, and changing only one side would silently exchange
        // the two strings.
        dest.writeString(this.apply);
        dest.writeString(this.history);
    }

    public RebateIntroInfo() {
    }

    protected RebateIntroInfo(Parcel in) {
        this.apply = in.readString();
        this.history = in.readString();
    }

    public static final Parcelable.Creator<RebateIntroInfo> CREATOR = new Parcelable.Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel source) {
            return new RebateIntroInfo(source);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };
}
