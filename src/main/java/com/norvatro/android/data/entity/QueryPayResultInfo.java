/*
 * Holds the result of a payment query: an int state, an int money amount and a time string,
 * carried between components as a Parcelable. Only timeString carries a c_2 key; state and money
 * have none.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import u3.c_2;

public class QueryPayResultInfo implements Parcelable {

    private int state;
    private int money;
    @c_2("timestring")
    private String timeString;

    public QueryPayResultInfo() {
    }

    public int getState() {
        return state;
    }

    public int getMoney() {
        return money;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * Reads state, money and timeString in the order writeToParcel writes them.
     */
    protected QueryPayResultInfo(Parcel in) {
        this.state = in.readInt();
        this.money = in.readInt();
        this.timeString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeInt(this.money);
        dest.writeString(this.timeString);
    }

    /**
     * Repeats the constructor's three reads to refill an existing instance. A new field must be
     * added here, in the constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.state = source.readInt();
        this.money = source.readInt();
        this.timeString = source.readString();
    }

    public static final Parcelable.Creator<QueryPayResultInfo> CREATOR = new Parcelable.Creator<QueryPayResultInfo>() {
        @Override
        public QueryPayResultInfo createFromParcel(Parcel source) {
            return new QueryPayResultInfo(source);
        }

        @Override
        public QueryPayResultInfo[] newArray(int size) {
            return new QueryPayResultInfo[size];
        }
    };
}
