/*
 * Describes one bound-coin record for an app, with its coin amount and its start, end and expiry
 * dates, all kept as strings exactly as Gson reads them from the JSON keys in the annotations. It
 * is parceled as six strings, and it is the element type that CoinBindInfo writes and rebuilds
 * through this class's CREATOR.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CoinBindItemInfo implements Parcelable {
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("bindcoin")
    private String bindCoin;
    @SerializedName("startdate")
    private String startDate;
    @SerializedName("enddate")
    private String endDate;
    /**
     * Like the other dates, this is stored as the raw JSON string; nothing here parses it or
     * checks its format.
     */
    @SerializedName("expiredate")
    private String expireDate;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBindCoin() {
        return bindCoin;
    }

    public void setBindCoin(String bindCoin) {
        this.bindCoin = bindCoin;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public CoinBindItemInfo() {
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: appId, appName, bindCoin,
     * startDate, endDate, expireDate. A new field must go at the same position in both methods, or
     * every later value shifts into the wrong field.
     */
    protected CoinBindItemInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        bindCoin = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        expireDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(bindCoin);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(expireDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CoinBindInfo's createTypedArrayList calls this to rebuild each list element.
     */
    public static final Creator<CoinBindItemInfo> CREATOR = new Creator<CoinBindItemInfo>() {
        @Override
        public CoinBindItemInfo createFromParcel(Parcel source) {
            return new CoinBindItemInfo(source);
        }

        @Override
        public CoinBindItemInfo[] newArray(int size) {
            return new CoinBindItemInfo[size];
        }
    };
}
