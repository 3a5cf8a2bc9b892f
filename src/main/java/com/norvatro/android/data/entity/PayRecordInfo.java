/*
 * Holds one payment record: order id, amount, tip, two descriptions, and a time kept both as a
 * long and as a string. It is read through e_2 under c_2 keys and passed between components as a
 * Parcelable. It has no readFromParcel, so only CREATOR builds instances from a Parcel.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import t3.e_2;

import u3.c_2;

public class PayRecordInfo implements Parcelable {

    @c_2("orderid")
    private String orderId;
    @c_2("money")
    private int money;
    @c_2("tip")
    private String tip;
    @c_2("paytypedesc")
    private String payTypeDesc;
    @c_2("targetdesc")
    private String targetDesc;
    @c_2("time")
    private long time;
    @c_2("timestring")
    private String timeStr;

    public PayRecordInfo() {
    }

    /**
     * Captures ArrayList<PayRecordInfo> in a TypeToken so e_2.j receives the element type. The raw
     * List cast returns the result under the generic type.
     */
    public static List<PayRecordInfo> arrayAppInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<PayRecordInfo>>() {
        }.getType();

        return (List) new e_2().j(str, listType);
    }

    /**
     * Passes the class itself to e_2.i to get a single record.
     */
    public static PayRecordInfo objectFromData(String str) {

        return new e_2().i(str, PayRecordInfo.class);
    }

    public String getOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }

    public String getTip() {
        return tip;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public void setTargetDesc(String targetDesc) {
        this.targetDesc = targetDesc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: tip goes after targetDesc. The
        // Parcel constructor follows this write order, so the two must change together.
        dest.writeString(this.orderId);
        dest.writeInt(this.money);
        dest.writeString(this.payTypeDesc);
        dest.writeString(this.targetDesc);
        dest.writeString(this.tip);
        dest.writeLong(this.time);
        dest.writeString(this.timeStr);
    }

    /**
     * Reads tip after targetDesc to mirror writeToParcel. Reading in declaration order would put
     * targetDesc's text into tip and shift the later strings.
     */
    protected PayRecordInfo(Parcel in) {
        this.orderId = in.readString();
        this.money = in.readInt();
        this.payTypeDesc = in.readString();
        this.targetDesc = in.readString();
        this.tip = in.readString();
        this.time = in.readLong();
        this.timeStr = in.readString();
    }

    public static final Creator<PayRecordInfo> CREATOR = new Creator<PayRecordInfo>() {
        @Override
        public PayRecordInfo createFromParcel(Parcel source) {
            return new PayRecordInfo(source);
        }

        @Override
        public PayRecordInfo[] newArray(int size) {
            return new PayRecordInfo[size];
        }
    };
}
