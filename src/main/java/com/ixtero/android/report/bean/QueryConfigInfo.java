/*
 * Carries two integer settings, mapped by Gson from "boxreporthbstate" and "boxreporthbinterval",
 * that can also be sent through a Parcel. Both are written as plain ints, state first and interval
 * second. The Parcel constructor and readFromParcel must read them in that same order; the Parcel
 * holds no field names, so swapping the reads would silently swap the two values.
 */
package com.ixtero.android.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QueryConfigInfo implements Parcelable {
    @SerializedName("boxreporthbstate")
    private int boxReportHBState;
    @SerializedName("boxreporthbinterval")
    private int boxReportHBInterval;

    /**
     * Overwrites this existing instance in place, while CREATOR builds a new one through the
     * protected constructor; both follow the same read order.
     */
    public void readFromParcel(Parcel parcel) {
        this.boxReportHBState = parcel.readInt();
        this.boxReportHBInterval = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.boxReportHBState);
        parcel.writeInt(this.boxReportHBInterval);
    }

    protected QueryConfigInfo(Parcel parcel) {
        this.boxReportHBState = parcel.readInt();
        this.boxReportHBInterval = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryConfigInfo> CREATOR = new Creator<QueryConfigInfo>() {
        @Override
        public QueryConfigInfo createFromParcel(Parcel source) {
            return new QueryConfigInfo(source);
        }

        @Override
        public QueryConfigInfo[] newArray(int size) {
            return new QueryConfigInfo[size];
        }
    };

    /**
     * Both values start at 0 until set.
     */
    public QueryConfigInfo() {
    }

    public int getBoxReportHBInterval() {
        return boxReportHBInterval;
    }

    public int getBoxReportHBState() {
        return boxReportHBState;
    }

    public void setBoxReportHBInterval(int boxReportHBInterval) {
        this.boxReportHBInterval = boxReportHBInterval;
    }

    public void setBoxReportHBState(int boxReportHBState) {
        this.boxReportHBState = boxReportHBState;
    }
}
