package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import t3.e_2;

import u3.c_2;

/**
 * Brand settings. The parcel carries unLoginAvatar, then coinName, and both sides must keep that
 * order.
 */
public class BrandInfo implements Parcelable {

    @c_2("box_nologin_avatar")
    private String unLoginAvatar;
    @c_2("coin_name")
    private String coinName;

    public static BrandInfo objectFromData(String str) {
        return new e_2().i(str, BrandInfo.class);
    }

    public String getUnLoginAvatar() {
        return unLoginAvatar;
    }

    public void setUnLoginAvatar(String unLoginAvatar) {
        this.unLoginAvatar = unLoginAvatar;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public BrandInfo() {
    }

    /**
     * Field order mirrors writeToParcel. A null string written there reads back as null.
     */
    protected BrandInfo(Parcel in) {
        unLoginAvatar = in.readString();
        coinName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unLoginAvatar);
        dest.writeString(coinName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
        @Override
        public BrandInfo createFromParcel(Parcel source) {
            return new BrandInfo(source);
        }

        @Override
        public BrandInfo[] newArray(int size) {
            return new BrandInfo[size];
        }
    };
}
