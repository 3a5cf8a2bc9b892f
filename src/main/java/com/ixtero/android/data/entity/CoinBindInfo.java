/*
 * Groups bound-coin records under one app name and total, as Gson reads them from the appname,
 * totalBindCoin and list keys, and parcels the group with its nested CoinBindItemInfo list. The
 * list is written with writeTypedList and rebuilt with CoinBindItemInfo.CREATOR, so the write
 * order and the read order in the constructor must stay the same.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoinBindInfo implements Parcelable {
    @SerializedName("appname")
    private String appName;
    @SerializedName("totalBindCoin")
    private String totalBindCoin;
    @SerializedName("list")
    private List<CoinBindItemInfo> list;

    /**
     * Not written to the parcel, so a copy rebuilt from a parcel starts at false whatever the
     * sender held.
     */
    private boolean isExpand = false;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTotalBindCoin() {
        return totalBindCoin;
    }

    public void setTotalBindCoin(String totalBindCoin) {
        this.totalBindCoin = totalBindCoin;
    }

    public List<CoinBindItemInfo> getList() {
        return list;
    }

    public void setList(List<CoinBindItemInfo> list) {
        this.list = list;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public CoinBindInfo() {
    }

    protected CoinBindInfo(Parcel in) {
        appName = in.readString();
        totalBindCoin = in.readString();
        // A null list written by writeTypedList reads back as null here, not as an empty list.
        list = in.createTypedArrayList(CoinBindItemInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(totalBindCoin);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinBindInfo> CREATOR = new Creator<CoinBindInfo>() {
        @Override
        public CoinBindInfo createFromParcel(Parcel source) {
            return new CoinBindInfo(source);
        }

        @Override
        public CoinBindInfo[] newArray(int size) {
            return new CoinBindInfo[size];
        }
    };
}
