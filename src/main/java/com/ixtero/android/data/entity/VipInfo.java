/*
 * Holds a VIP type and its price as two strings and makes them Parcelable so they can be passed
 * between Android components. The parcel constructor reads back exactly what writeToParcel writes.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {

    private String vip;//类型

    private String price;//价格

    public VipInfo() {
    }

    /**
     * Reads vip then price; this order must match writeToParcel, or the two values come back
     * swapped.
     */
    protected VipInfo(Parcel in) {
        vip = in.readString();
        price = in.readString();
    }

    /**
     * Android looks up this field to rebuild instances from a parcel.
     */
    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVip() {
        return vip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vip);
        parcel.writeString(price);
    }
}
