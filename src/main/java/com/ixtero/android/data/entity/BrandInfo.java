/*
 * Holds brand settings parsed from JSON, mapping the box_nologin_avatar, coin_name and businessid
 * keys onto three string fields, and lets them pass between Android components as a Parcelable.
 * objectFromData builds an instance from a JSON string through Gson. CREATOR rebuilds one from a
 * parcel through the protected constructor, which reads back what writeToParcel wrote.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * Brand settings. The parcel carries unLoginAvatar, then coinName, then businessId, and both sides
 * must keep that order.
 */
public class BrandInfo implements Parcelable {

    @SerializedName("box_nologin_avatar")
    private String unLoginAvatar;
    @SerializedName("coin_name")
    private String coinName;
    /**
     * businessId has a getter but no setter, so it is filled only by Gson or by the parcel
     * constructor.
     */
    @SerializedName("businessid")
    private String businessId;

    /**
     * Gson returns null rather than an object when str is null, and any key missing from the JSON
     * leaves its field null.
     */
    public static BrandInfo objectFromData(String str) {
        return new Gson().fromJson(str, BrandInfo.class);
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
        businessId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unLoginAvatar);
        dest.writeString(coinName);
        dest.writeString(businessId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel a BrandInfo.
     * newArray only allocates an array of nulls.
     */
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

    public String getBusinessId() {
        return businessId;
    }
}
