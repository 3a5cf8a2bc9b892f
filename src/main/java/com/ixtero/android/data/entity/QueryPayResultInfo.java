/*
 * Holds an int state, an int money value and a time string that Gson reads from the key
 * "timestring". It travels as a Parcelable. writeToParcel, readFromParcel and the protected
 * constructor used by CREATOR all use the order state, money, timeString.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QueryPayResultInfo implements Parcelable {
    private int state;
    private int money;
    /**
     * Only this field is renamed for JSON; state and money are matched by their own names.
     */
    @SerializedName(value = "timestring")
    private String timeString;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * Refills this object from a parcel without creating a new one, so it must mirror the
     * constructor below, read for read.
     */
    public void readFromParcel(Parcel in) {
        this.state = in.readInt();
        this.money = in.readInt();
        this.timeString = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeInt(this.money);
        dest.writeString(this.timeString);
    }

    public QueryPayResultInfo() {
    }

    protected QueryPayResultInfo(Parcel in) {
        this.state = in.readInt();
        this.money = in.readInt();
        this.timeString = in.readString();
    }

    public static final Parcelable.Creator<QueryPayResultInfo> CREATOR = new Parcelable.Creator<QueryPayResultInfo>() {
        public QueryPayResultInfo createFromParcel(Parcel source) {
            return new QueryPayResultInfo(source);
        }

        public QueryPayResultInfo[] newArray(int size) {
            return new QueryPayResultInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
