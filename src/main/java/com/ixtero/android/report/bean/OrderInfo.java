/*
 * Holds one order entry, a string id and an integer amount, which Gson fills from the JSON keys
 * "orderid" and "money" and which Android can pass through a Parcel. writeToParcel writes the id
 * and then the amount. The Parcel constructor and readFromParcel read them back in that same
 * order, so a new field has to go at the same position in all three.
 */
package com.ixtero.android.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderInfo implements Parcelable {
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("money")
    private int money;

    public void readFromParcel(Parcel parcel) {
        this.orderId = parcel.readString();
        this.money = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.orderId);
        parcel.writeInt(this.money);
    }

    protected OrderInfo(Parcel parcel) {
        this.orderId = parcel.readString();
        this.money = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    /**
     * Leaves orderId null and money 0 until a setter or Gson assigns them.
     */
    public OrderInfo() {
    }

    public int getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
