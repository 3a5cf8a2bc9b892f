/*
 * Bundles a list of OrderInfo entries (JSON "reportlist") with one QueryConfigInfo (JSON
 * "config"), so one response can be parsed by Gson and passed through a Parcel as a single object.
 * The list is written as a typed list and rebuilt with OrderInfo.CREATOR. The config is written
 * with writeParcelable, which also stores its class name, and is read back using QueryConfigInfo's
 * class loader.
 */
package com.ixtero.android.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryPayReportInfo implements Parcelable {
    @SerializedName("reportlist")
    private List<OrderInfo> reportList;
    @SerializedName("config")
    private QueryConfigInfo config;

    public QueryPayReportInfo() {
    }

    public void readFromParcel(Parcel parcel) {
        // createTypedArrayList gives back a new ArrayList, or null when a null list was written.
        this.reportList = parcel.createTypedArrayList(OrderInfo.CREATOR);
        this.config = parcel.readParcelable(QueryConfigInfo.class.getClassLoader());
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeTypedList(this.reportList);
        // The flags are passed on to the config's own writeToParcel. A null config is written as a
        // null marker and reads back as null.
        parcel.writeParcelable(this.config, flag);
    }

    protected QueryPayReportInfo(Parcel parcel) {
        this.reportList = parcel.createTypedArrayList(OrderInfo.CREATOR);
        this.config = parcel.readParcelable(QueryConfigInfo.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryPayReportInfo> CREATOR = new Creator<QueryPayReportInfo>() {
        @Override
        public QueryPayReportInfo createFromParcel(Parcel source) {
            return new QueryPayReportInfo(source);
        }

        @Override
        public QueryPayReportInfo[] newArray(int size) {
            return new QueryPayReportInfo[size];
        }
    };

    public QueryConfigInfo getConfig() {
        return config;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<OrderInfo> getReportList() {
        return reportList;
    }

    public void setConfig(QueryConfigInfo config) {
        this.config = config;
    }

    public void setReportList(List<OrderInfo> reportList) {
        this.reportList = reportList;
    }
}
