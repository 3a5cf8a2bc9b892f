/*
 * Represents one coin spending record received as JSON, with the game name, amount, pay type,
 * insertion time and state held as strings, and lets it travel between Android components as a
 * Parcelable. The SerializedName keys, such as money_order and inserttime, map the JSON names onto
 * the fields. CREATOR rebuilds an instance through the protected constructor, which has to walk
 * the five strings in the same order as writeToParcel.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One coin spending record. The amount, time and state stay as strings.
 */
public class CoinConsumeInfo implements Parcelable {

    /**
     * payType is declared first but goes third in the parcel. Only the read and write order
     * matters, not the declaration order.
     */
    @SerializedName("type")
    private String payType;
    @SerializedName("appname")
    private String appName;
    @SerializedName("money_order")
    private String moneyOrder;
    /**
     * time holds the inserttime value unchanged, and no date parsing or formatting happens in this
     * class.
     */
    @SerializedName("inserttime")
    private String time;
    @SerializedName("state")
    private String state;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMoneyOrder() {
        return moneyOrder;
    }

    public void setMoneyOrder(String moneyOrder) {
        this.moneyOrder = moneyOrder;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public CoinConsumeInfo() {
    }

    /**
     * The order appName, moneyOrder, payType, time, state must match writeToParcel exactly.
     */
    protected CoinConsumeInfo(Parcel in) {
        appName = in.readString();
        moneyOrder = in.readString();
        payType = in.readString();
        time = in.readString();
        state = in.readString();
    }

    /**
     * A null field is written as null and read back as null, not as an empty string, so a missing
     * JSON key survives the parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(moneyOrder);
        dest.writeString(payType);
        dest.writeString(time);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor, so any change to the field order
     * must be made there and in writeToParcel together.
     */
    public static final Creator<CoinConsumeInfo> CREATOR = new Creator<CoinConsumeInfo>() {
        @Override
        public CoinConsumeInfo createFromParcel(Parcel source) {
            return new CoinConsumeInfo(source);
        }

        @Override
        public CoinConsumeInfo[] newArray(int size) {
            return new CoinConsumeInfo[size];
        }
    };
}
