/*
 * Pairs a vip value with its price, both kept as strings, and carries them through a Parcel in the
 * order vip, then price.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * vip信息
 */
public class VipInfo implements Parcelable {

    private String vip;
    private String price;

    public VipInfo() {
    }

    /**
     * Reads vip before price to mirror writeToParcel. Either may be null, since the no-arg
     * constructor leaves both unset and Parcel string read/write accepts null.
     */
    protected VipInfo(Parcel in) {
        this.vip = in.readString();
        this.price = in.readString();
    }

    public String getPrice() {
        return price;
    }

    public String getVip() {
        return vip;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vip);
        dest.writeString(this.price);
    }

    /**
     * CREATOR rebuilds each VipInfo through the protected constructor.
     */
    public static final Parcelable.Creator<VipInfo> CREATOR = new Parcelable.Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };
}
