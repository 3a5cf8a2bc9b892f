/*
 * Holds one coin record parsed from JSON under the coin, datetime and type keys, keeping all three
 * values as strings, and makes it Parcelable so that it can be passed between Android components.
 * CREATOR rebuilds an instance through the protected constructor from what writeToParcel wrote.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One coin record, with the amount, time and type all held as strings.
 */
public class CoinJzInfo implements Parcelable {
    /**
     * No field is converted or validated here. A key missing from the JSON leaves its field null,
     * and that null survives parceling.
     */
    @SerializedName("coin")
    private String coin;
    @SerializedName("datetime")
    private String dateTime;
    @SerializedName("type")
    private String type;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CoinJzInfo() {
    }

    /**
     * Reads coin, dateTime, type in the order writeToParcel writes them.
     */
    protected CoinJzInfo(Parcel in) {
        coin = in.readString();
        dateTime = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coin);
        dest.writeString(dateTime);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray returns an array of nulls of the requested size, and Android fills it in when it
     * unparcels arrays of this type.
     */
    public static final Creator<CoinJzInfo> CREATOR = new Creator<CoinJzInfo>() {
        @Override
        public CoinJzInfo createFromParcel(Parcel source) {
            return new CoinJzInfo(source);
        }

        @Override
        public CoinJzInfo[] newArray(int size) {
            return new CoinJzInfo[size];
        }
    };
}
