/*
 * Carries a single app key string that Gson fills from "appkey" and that is parceled as one
 * string. Unlike the transfer entities there is no readFromParcel, so values come out of a Parcel
 * only through CREATOR.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UMInfo implements Parcelable {

    @SerializedName("appkey")
    private String appKey;

    public UMInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
    }

    protected UMInfo(Parcel in) {
        // Reads the one string writeToParcel wrote; a null appKey comes back as null.
        this.appKey = in.readString();
    }

    public static final Creator<UMInfo> CREATOR = new Creator<UMInfo>() {
        @Override
        public UMInfo createFromParcel(Parcel source) {
            return new UMInfo(source);
        }

        @Override
        public UMInfo[] newArray(int size) {
            return new UMInfo[size];
        }
    };

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
